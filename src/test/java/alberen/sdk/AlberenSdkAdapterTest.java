/*
 * Tests of AlberenSdkAdapter's interstitial and native rotations, whose positions persist in the
 * default shared preferences as indexSdk and indexSdkNative. Each test fills the mediation lists,
 * calls the adapter and drains the main looper. It then checks onAdShow log lines, the started
 * intent or the height of the native container's first child.
 */
package alberen.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import org.junit.Test;

import alberen.sdk.adapter.AdMobBannerAdapter;

public class AlberenSdkAdapterTest extends SdkTest {

	void callAdapter() {
		AlberenSdkAdapter.getInstance().callAdapter(app);
		idle();
	}

	@Test
	public void interstitialRotationAdvancesSkipsAnUnknownNameAndWraps() {
		set(AlberenConstants.allSdk, "Admob", "Unknown", "FacebookInterstitial");
		set(AlberenConstants.AdapterId, "admob-id", "unknown-id", "facebook-id");

		callAdapter();
		callAdapter();
		// The stored index is one past the entry last tried: call 1 shows Admob and leaves 1; call
		// 2 meets Unknown, shows nothing and leaves 2.
		assertEquals(1, logged("AdCallbackListener  onAdShow"));
		assertEquals(2, prefs.getInt("indexSdk", 0));
		callAdapter();
		callAdapter();
		// Call 3 shows Facebook and leaves 3; call 4 finds 3 past the end, starts again at 0,
		// shows Admob and leaves 1.
		assertEquals(3, logged("AdCallbackListener  onAdShow"));
		assertEquals(1, prefs.getInt("indexSdk", 0));
	}

	@Test
	public void aFailingInterstitialFallsBackToTheNext() {
		set(AlberenConstants.allSdk, "Admob", "FacebookInterstitial");
		set(AlberenConstants.AdapterId, "", "facebook-id");

		callAdapter();
		// The empty Admob id fails, and the same call goes on to show Facebook, which leaves 2.
		assertEquals(1, logged("AdCallbackListener onAdFaild "));
		assertEquals(1, logged("AdCallbackListener  onAdShow"));
		assertEquals(2, prefs.getInt("indexSdk", 0));
	}

	@Test
	public void admobBannerStartsTheBannerActivityWithItsPid() {
		set(AlberenConstants.allSdk, "AdmobBanner");
		set(AlberenConstants.AdapterId, "banner-id");

		callAdapter();
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(AdMobBannerAdapter.class.getName(), intent.getComponent().getClassName());
		assertEquals("banner-id", intent.getStringExtra("Pid"));
		assertEquals(1, prefs.getInt("indexSdk", 0));
	}

	// Two native entries, the second " native-2 " with " 400 , template ", shown once.
	LinearLayout showNative(String firstId, String firstExtra) {
		LinearLayout container = new LinearLayout(app);
		// The native adapter adds its views to AlberenConstants.nativeViewGroup, so every call in
		// a test reuses this container.
		AlberenConstants.nativeViewGroup = container;
		set(AlberenConstants.allNativeAdapter, "FacebookNative", "FacebookNative");
		set(AlberenConstants.AdapterIdNative, firstId, " native-2 ");
		set(AlberenConstants.AdapterExtraNative, firstExtra, " 400 , template ");
		AlberenSdkAdapter.getInstance().callNativeAdapter(app);
		idle();
		return container;
	}

	@Test
	public void nativeRotationShowsEachSizeAndWraps() {
		LinearLayout container = showNative("native-1", "120,template");
		assertEquals(120, container.getChildAt(0).getLayoutParams().height);
		// The extra is split at its comma with spaces trimmed, so " 400 , template " gives 400;
		// after showing 120, 400 and 120 the index is 1.
		for (int height : new int[] { 400, 120 }) {
			AlberenSdkAdapter.getInstance().callNativeAdapter(app);
			idle();
			assertEquals(height, container.getChildAt(0).getLayoutParams().height);
		}
		assertEquals(1, prefs.getInt("indexSdkNative", 0));
	}

	@Test
	public void aNativeExtraWithoutACommaKeepsTheIndex() {
		assertEquals(0, showNative("native-1", "300").getChildCount());
		assertEquals(0, prefs.getInt("indexSdkNative", 0));
	}

	@Test
	public void aFailedNativeAdMovesTheNativeRotationOn() {
		// The blank first id fails, so the same call shows the second entry at 400 and leaves 2.
		assertEquals(400, showNative(" ", "100,template").getChildAt(0).getLayoutParams().height);
		assertEquals(2, prefs.getInt("indexSdkNative", 0));
	}
}
