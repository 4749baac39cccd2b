/*
 * Launches InitiateAdsActivity and checks the whole start: the settings are loaded from the string
 * arrays, the cleanup writes day_time, the first interstitial is shown leaving indexSdk at 1, and
 * the activity finishes.
 */
package alberen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.unity3d.player.InitiateAdsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class InitiateAdsActivityTest extends SdkTest {

	@Test
	public void startLoadsTheSettingsCleansUpAndShowsTheFirstInterstitial() throws Exception {
		InitiateAdsActivity activity = Robolectric.buildActivity(InitiateAdsActivity.class).setup().get();
		// The cleanup runs on its own thread, so the test waits up to five seconds for each such
		// thread before reading its results.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof CleanupThread) {
				thread.join(5000);
			}
		}
		idle();

		assertEquals(Arrays.asList("Admob", "FacebookInterstitial", "AdmobBanner"), AlberenConstants.allSdk);
		assertEquals(Arrays.asList("300,template"), AlberenConstants.AdapterExtraNative);
		assertNotNull(prefs.getString("day_time", null));
		assertEquals(1, logged("AdCallbackListener  onAdShow"));
		assertEquals(1, prefs.getInt("indexSdk", 0));
		assertTrue(activity.isFinishing());
	}
}
