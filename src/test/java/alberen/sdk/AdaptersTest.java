/*
 * Robolectric tests of the ad adapters. Each interstitial adapter is loaded twice, once with a
 * usable id and once with a blank one, each with its own RecordingCallback; it must report load
 * then show, or a single failed Interstitial. The banner activity, built with a Pid, must show an
 * AdView and log a Banner load. With an empty Pid it must finish, and the rotation must show the
 * Facebook interstitial from the lists.
 */
package alberen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import alberen.sdk.adapter.AdMobBannerAdapter;
import alberen.sdk.adapter.AdMobInterstitialAdapter;
import alberen.sdk.adapter.FaceBookInterstitialAdapter;

public class AdaptersTest extends SdkTest {

	/**
	 * Records only load, show and failure, as strings in call order; the other callbacks keep
	 * AdapterCallback's behaviour.
	 */
	static class RecordingCallback extends AdapterCallback {
		List<String> events = new ArrayList<String>();

		@Override
		public void onAdLoad() {
			events.add("load");
		}

		@Override
		public void onAdShow() {
			events.add("show");
		}

		@Override
		public void onAdFaild(String adType) {
			events.add("failed " + adType);
		}
	}

	@Test
	public void interstitialAdaptersShowWhenLoadedAndReportAFailure() {
		for (CallBackAdapter.AdapterCallbackListener adapter : new CallBackAdapter.AdapterCallbackListener[] {
				new AdMobInterstitialAdapter(), new FaceBookInterstitialAdapter() }) {
			RecordingCallback loaded = new RecordingCallback();
			adapter.onLoad(app, "placement-id", loaded);
			idle();
			RecordingCallback failed = new RecordingCallback();
			adapter.onLoad(app, " ", failed);
			idle();
			assertEquals(Arrays.asList("load", "show"), loaded.events);
			assertEquals(Arrays.asList("failed Interstitial"), failed.events);
		}
	}

	@Test
	public void bannerActivityShowsTheBannerOrMovesTheRotationOn() {
		Activity shown = Robolectric.buildActivity(AdMobBannerAdapter.class,
				new Intent(app, AdMobBannerAdapter.class).putExtra("Pid", "banner-id")).setup().get();
		idle();
		ViewGroup content = shown.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof AdView);
		// logged matches the whole message under the "*****" tag, so the double space is part of
		// what is checked.
		assertEquals(1, logged("Banner  onAdLoad"));
		assertFalse(shown.isFinishing());

		set(AlberenConstants.allSdk, "FacebookInterstitial");
		set(AlberenConstants.AdapterId, "facebook-id");
		Activity failed = Robolectric.buildActivity(AdMobBannerAdapter.class,
				new Intent(app, AdMobBannerAdapter.class).putExtra("Pid", "")).setup().get();
		idle();
		assertTrue(failed.isFinishing());
		assertEquals(1, logged("AdCallbackListener  onAdShow"));
	}
}
