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
		assertEquals(1, logged("AdCallbackListener  onAdShow"));
		assertEquals(2, prefs.getInt("indexSdk", 0));
		callAdapter();
		callAdapter();
		assertEquals(3, logged("AdCallbackListener  onAdShow"));
		assertEquals(1, prefs.getInt("indexSdk", 0));
	}

	@Test
	public void aFailingInterstitialFallsBackToTheNext() {
		set(AlberenConstants.allSdk, "Admob", "FacebookInterstitial");
		set(AlberenConstants.AdapterId, "", "facebook-id");

		callAdapter();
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

	@Test
	public void nativeRotationShowsEachSizeAndWraps() {
		LinearLayout container = new LinearLayout(app);
		AlberenConstants.nativeViewGroup = container;
		set(AlberenConstants.allNativeAdapter, "FacebookNative", "FacebookNative");
		set(AlberenConstants.AdapterIdNative, "native-1", " native-2 ");
		set(AlberenConstants.AdapterExtraNative, "120,template", " 400 , template ");

		for (int height : new int[] { 120, 400, 120 }) {
			AlberenSdkAdapter.getInstance().callNativeAdapter(app);
			idle();
			assertEquals(height, container.getChildAt(0).getLayoutParams().height);
		}
		assertEquals(1, prefs.getInt("indexSdkNative", 0));
	}

	@Test
	public void aNativeExtraWithoutACommaKeepsTheIndex() {
		AlberenConstants.nativeViewGroup = new LinearLayout(app);
		set(AlberenConstants.allNativeAdapter, "FacebookNative", "FacebookNative");
		set(AlberenConstants.AdapterIdNative, "native-1", "native-2");
		set(AlberenConstants.AdapterExtraNative, "300", "300,template");

		AlberenSdkAdapter.getInstance().callNativeAdapter(app);
		idle();
		assertEquals(0, AlberenConstants.nativeViewGroup.getChildCount());
		assertEquals(0, prefs.getInt("indexSdkNative", 0));
	}
}
