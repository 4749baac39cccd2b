/*
 * Base of the SDK tests. Before each test it points the SDK at the Robolectric application, sets
 * publisher id 4438, drops the Database singleton and sends opportunity hits to a new
 * TrackingServer, which is stopped afterwards. Its helpers fill lists, drain the main looper,
 * count log lines, wait for tracking hits, and insert or count cache rows.
 */
package alberen.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;

import adserver.TrackingServer;

// Resets the SDK's static state, which Robolectric keeps between tests, and runs the tracking stand-in.
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTest {
	Application app;
	SharedPreferences prefs;
	TrackingServer server;

	@Before
	public void setUpSdk() throws Exception {
		app = RuntimeEnvironment.getApplication();
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
		AlberenConstants.appContext = app;
		AlberenConstants.strPublisherId = "4438";
		// appContext is set first, so the next getInstance builds a helper on this test's
		// application.
		Database.instance = null;
		server = new TrackingServer(0);
		AlberenConstants.strOppurtunityUrl = server.url("/track?type=opportunity");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	static void set(ArrayList<String> list, String... items) {
		list.clear();
		list.addAll(Arrays.asList(items));
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Counts only the messages under the "*****" tag that equal message exactly.
	 */
	static long logged(String message) {
		return ShadowLog.getLogsForTag("*****").stream().filter(item -> item.msg.equals(message)).count();
	}

	// Waits for the tracking hits, then checks that exactly count arrived.
	void awaitHits(int count) throws Exception {
		// Polls every 50 ms, at most 100 times, which is about five seconds.
		for (int i = 0; i < 100 && server.requests.size() < count; i++) {
			Thread.sleep(50);
		}
		// An empty task on the single-thread executor finishes only after every task queued before
		// it, so hits still queued are counted and a count of 0 really waits.
		TrackingPool.getExecutorThread().submit(() -> { }).get();
		assertEquals(count, server.requests.size());
	}

	// A cached native ad of zone z1, each text "<bannerId> <column>", with its creative.
	static void insertAd(String bannerId, String... columnsAndValues) throws Exception {
		String creativeUrl = "http://localhost/creative/" + bannerId;
		ContentValues meta = new ContentValues();
		meta.put("image_bannerId", bannerId);
		meta.put("ad_type", "native");
		meta.put("zone_id", "z1");
		meta.put("creative_md5", Parameter.md5(creativeUrl));
		for (String column : new String[] { "native_title", "native_sub_title", "native_description",
				"native_bottom", "native_earnvalue", "native_rating", "native_pkgname" }) {
			meta.put(column, bannerId + " " + column);
		}
		// An expiry of Long.MAX_VALUE keeps the row safe from removeMeta unless the caller
		// overrides it.
		meta.put("expiry", Long.MAX_VALUE);
		// The arguments are column, value pairs applied after the defaults, so they override them;
		// an odd count throws on the missing value.
		for (int i = 0; i < columnsAndValues.length; i += 2) {
			meta.put(columnsAndValues[i], columnsAndValues[i + 1]);
		}
		ContentValues creative = new ContentValues();
		creative.put("creative_md5", meta.getAsString("creative_md5"));
		creative.put("Creative_url", creativeUrl);
		Database.getInstance().getWritableDatabase().insert("meta", null, meta);
		Database.getInstance().getWritableDatabase().insert("creative", null, creative);
	}

	static int count(String sql, String... args) {
		return (int) DatabaseUtils.longForQuery(Database.getInstance().getReadableDatabase(), sql, args);
	}
}
