// Stand-in for Facebook Audience Network: a load error, and how every ad here loads.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdError {
	// A load reports later on the main looper, as the SDK does; an empty or blank placement id fails.
	static void load(String placementId, Runnable loaded, Runnable failed) {
		boolean ok = placementId != null && !placementId.trim().isEmpty();
		new Handler(Looper.getMainLooper()).post(ok ? loaded : failed);
	}
}
