// Stand-in for Google Mobile Ads: an ad request, and how every ad here loads.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
	public static final int ERROR_CODE_NO_FILL = 3;

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}

	// A load reports later on the main looper, as the SDK does; an empty or blank ad unit id fails.
	static void load(String adUnitId, AdListener listener) {
		boolean ok = adUnitId != null && !adUnitId.trim().isEmpty();
		new Handler(Looper.getMainLooper()).post(() -> {
			if (ok) {
				listener.onAdLoaded();
			} else {
				listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
			}
		});
	}
}
