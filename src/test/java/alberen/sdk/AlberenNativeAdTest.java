/*
 * Tests of AlberenNativeAd against rows that insertAd puts in the ad cache. getNativeAd must send
 * one opportunity hit for the trimmed zone and fill eight lists, index by index, from that zone's
 * native ads; offline it must send nothing. impressionHit and clickHit find the ad by the
 * creativeUrl in the map that values builds, so "h", which matches no cached creative, must do
 * nothing.
 */
package alberen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlberenNativeAdTest extends SdkTest {
	AlberenNativeAd nativeAd = new AlberenNativeAd();

	/**
	 * Builds the argument of impressionHit and clickHit: an inner map under "values" holding
	 * creativeUrl, empty amount and merchant, and orderid 1.
	 */
	static Map<String, Map<String, String>> values(String creativeUrl) {
		Map<String, String> values = new HashMap<String, String>();
		values.put("creativeUrl", creativeUrl);
		values.put("amount", "");
		values.put("merchant", "");
		values.put("orderid", "1");
		Map<String, Map<String, String>> map = new HashMap<String, Map<String, String>>();
		map.put("values", values);
		return map;
	}

	@Test
	public void getNativeAdHitsTheOpportunityAndFillsTheZonesAdsAligned() throws Exception {
		insertAd("b1");
		insertAd("b2");
		// b3 is in zone z2 and b4 has type banner, so only b1 and b2 may reach the lists, at
		// indexes 0 and 1.
		insertAd("b3", "zone_id", "z2");
		insertAd("b4", "ad_type", "banner");

		nativeAd.getNativeAd(app, " z1 ");
		awaitHits(1);
		// The zone " z1 " arrives as zid=z1, appended with rea=nativeApi to the opportunity url's
		// own query.
		assertEquals("/track?type=opportunity&rea=nativeApi&zid=z1", server.requests.get(0));
		List<List<String>> lists = Arrays.asList(nativeAd.getTitle(), nativeAd.getSubTitle(),
				nativeAd.getDescription(), nativeAd.getInsatllText(), nativeAd.getAmount(), nativeAd.getRating(),
				nativeAd.getStoreUrl(), nativeAd.getCreativeUrl());
		for (List<String> list : lists) {
			assertEquals(2, list.size());
			assertTrue(list.get(0).contains("b1") && list.get(1).contains("b2"));
		}
	}

	@Test
	public void offlineSendsNoHitAndKeepsTheLists() throws Exception {
		insertAd("b1");
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, isNetworkAvailable returns false.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		nativeAd.setTitle(new ArrayList<String>(Arrays.asList("kept")));

		nativeAd.getNativeAd(app, "z1");
		awaitHits(0);
		assertEquals(Arrays.asList("kept"), nativeAd.getTitle());
	}

	@Test
	public void impressionCountsTheBannerOnceAndHitsEachUrl() throws Exception {
		insertAd("b1", "image_log", server.url("/imp1") + "|" + server.url("/imp2"));

		nativeAd.impressionHit(values("h"), app);
		// Only this call matches b1, so its two pipe-joined log urls give two hits, and each
		// counter goes from 0 to 1.
		nativeAd.impressionHit(values("http://localhost/creative/b1"), app);
		awaitHits(2);
		assertEquals(1, count("SELECT session_counter FROM meta"));
		assertEquals(1, count("SELECT day_counter FROM meta"));
	}

	@Test
	public void clickOpensTheClickUrlWithItsMacrosReplaced() throws Exception {
		insertAd("b1", "image_click", "http://localhost/click?pub={publisher_id}");

		nativeAd.clickHit(values("http://localhost/creative/b1"), app);
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://localhost/click?pub=4438", intent.getDataString());
		// The new-task flag is needed because the activity is started from the application context
		// rather than from an activity.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

		nativeAd.clickHit(values("h"), app);
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
