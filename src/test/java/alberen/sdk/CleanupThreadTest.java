/*
 * Tests of CleanupThread. Its run is called on the test thread instead of starting the thread, so
 * each cleanup has finished before the assertions. They cover counter resets keyed to the
 * dd-MM-yyyy date in day_time, the removal of expired ads and unused creatives, the stored pid
 * reaching the profile table, and a capped ad returning after a reset.
 */
package alberen.sdk;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class CleanupThreadTest extends SdkTest {

	void runCleanup() {
		new CleanupThread(app).run();
	}

	@Test
	public void dayCountersResetOnTheFirstRunAndOnANewDayOnly() throws Exception {
		insertAd("b1", "session_counter", "2", "day_counter", "3");
		prefs.edit().putInt("user_day_capping", 5).commit();
		String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());

		// There is no day_time yet, so the first run zeroes both counters, stores today's date and
		// sets user_day_capping to 0.
		runCleanup();
		assertEquals(0, count("SELECT session_counter + day_counter FROM meta"));
		assertEquals(today, prefs.getString("day_time", ""));
		assertEquals(0, prefs.getInt("user_day_capping", -1));

		Database.getInstance().getWritableDatabase().execSQL("UPDATE meta SET session_counter = 2, day_counter = 3");
		// On the same day only the session counter is reset.
		runCleanup();
		assertEquals(0, count("SELECT session_counter FROM meta"));
		assertEquals(3, count("SELECT day_counter FROM meta"));

		prefs.edit().putString("day_time", "01-01-2020").commit();
		// An older stored date counts as a new day, so the day counters reset again.
		runCleanup();
		assertEquals(0, count("SELECT day_counter FROM meta"));
		assertEquals(today, prefs.getString("day_time", ""));
	}

	@Test
	public void expiredAdsAndUnusedCreativesGoAndTheProfileIsKept() throws Exception {
		insertAd("live");
		// An expiry of 1 ms is long past, so that row is removed, and its creative, now unused,
		// goes with it.
		insertAd("expired", "expiry", "1");
		app.getSharedPreferences("Profile_id", 0).edit().putString("pid", "p-1").commit();

		runCleanup();
		assertEquals(1, count("SELECT count(*) FROM meta WHERE image_bannerId = 'live'"));
		assertEquals(1, count("SELECT count(*) FROM meta"));
		assertEquals(1, count("SELECT count(*) FROM creative"));
		assertEquals(1, count("SELECT count(*) FROM profile WHERE profile_key = 'profile_id' AND profile_value = 'p-1'"));
	}

	@Test
	public void aCappedAdIsLeftOutUntilItsCounterIsReset() throws Exception {
		// Storing today's date first keeps the cleanup from resetting the day counters.
		prefs.edit().putString("day_time", new SimpleDateFormat("dd-MM-yyyy").format(new Date())).commit();
		insertAd("session", "session_capping", "1");
		insertAd("day", "day_capping", "1");
		Database.getInstance().updateBannerCounter("session");
		Database.getInstance().updateBannerCounter("day");
		assertEquals(0, Database.getInstance().getBannerDetail("native", "z1").getCount());

		runCleanup();
		Cursor cursor = Database.getInstance().getBannerDetail("native", "z1");
		cursor.moveToFirst();
		assertEquals(1, cursor.getCount());
		assertEquals("session", cursor.getString(cursor.getColumnIndex("image_bannerId")));
	}
}
