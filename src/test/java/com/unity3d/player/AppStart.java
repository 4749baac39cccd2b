/*
 * Starts the launcher activity as the app would, with opportunity hits sent to a TrackingServer
 * and Robolectric's log printed to standard output. It then shows a native ad into a new
 * LinearLayout and prints the class and height of its first child. There are no assertions; if no
 * view was added, getChildAt(0) is null and the print throws.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import adserver.TrackingServer;
import alberen.sdk.AlberenConstants;
import alberen.sdk.AlberenSdkAdapter;

// The README's start: the launcher activity under Robolectric, then a native ad as the game shows it.
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		TrackingServer server = new TrackingServer(0);
		AlberenConstants.strOppurtunityUrl = server.url("/track?type=opportunity");
		ShadowLog.stream = System.out;

		Robolectric.buildActivity(InitiateAdsActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();

		LinearLayout container = new LinearLayout(AlberenConstants.appContext);
		AlberenConstants.nativeViewGroup = container;
		AlberenSdkAdapter.getInstance().callNativeAdapter(AlberenConstants.appContext);
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Native container shows " + container.getChildCount() + " view(s): "
				+ container.getChildAt(0).getClass().getSimpleName() + ", "
				+ container.getChildAt(0).getLayoutParams().height + " px high");
		server.stop();
	}
}
