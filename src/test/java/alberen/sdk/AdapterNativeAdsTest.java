/*
 * Robolectric tests of AdapterNativeAds.showNative for the simple, template and scroll types. Each
 * runs on a fresh container that already holds one TextView, and the main looper is drained before
 * the checks. The simple type is checked by its texts, its leading AdChoicesView and its media
 * height; template and scroll are checked by the height their size string gives.
 */
package alberen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAdScrollView;
import com.jumpgames.icc3dcricket.R;

import org.junit.Test;

public class AdapterNativeAdsTest extends SdkTest {

	LinearLayout show(String adType, String size) {
		LinearLayout container = new LinearLayout(app);
		container.addView(new TextView(app));
		new AdapterNativeAds().showNative(app, container, "native-id", adType, size);
		idle();
		return container;
	}

	static String text(LinearLayout container, int id) {
		return ((TextView) container.findViewById(id)).getText().toString();
	}

	@Test
	public void simpleFillsTheLayoutFromTheAd() {
		LinearLayout container = show("simple", "300");

		assertTrue(container.getChildAt(0) instanceof AdChoicesView);
		assertEquals("native-id title", text(container, R.id.native_ad_title));
		assertEquals("native-id body", text(container, R.id.native_ad_body));
		assertEquals("native-id social context", text(container, R.id.native_ad_social_context));
		assertEquals("Install", text(container, R.id.native_ad_call_to_action));
		DisplayMetrics metrics = app.getResources().getDisplayMetrics();
		// The media height is the width scaled to a 1200:628 image, capped at a third of the
		// screen height; for a 600 by 1200 pixel screen that is min(314, 400) = 314.
		int expected = Math.min((int) ((double) metrics.widthPixels / 1200 * 628), metrics.heightPixels / 3);
		assertEquals(expected, container.findViewById(R.id.native_ad_media).getLayoutParams().height);
	}

	@Test
	public void templateAndScrollTakeTheHeightTheSizePicks() {
		LinearLayout template = show("template", "400");
		assertEquals(1, template.getChildCount());
		assertEquals(400, template.getChildAt(0).getLayoutParams().height);
		// Size "400" gives 400 but "250" gives 100, so the height is not just the size string read
		// as a number.
		assertEquals(100, show("template", "250").getChildAt(0).getLayoutParams().height);

		LinearLayout scroll = show("scroll", "300");
		assertEquals(2, scroll.getChildCount());
		assertTrue(scroll.getChildAt(1) instanceof NativeAdScrollView);
		assertEquals(300, scroll.getChildAt(1).getLayoutParams().height);
	}
}
