// Stand-in for Facebook Audience Network: loads a number of native ads for a placement.
package com.facebook.ads;

import android.content.Context;

public class NativeAdsManager {
	public interface Listener {
		void onAdsLoaded();

		void onAdError(AdError error);
	}

	private final String placementId;
	private Listener listener;

	public NativeAdsManager(Context context, String placementId, int count) {
		this.placementId = placementId;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void loadAds() {
		loadAds(NativeAd.MediaCacheFlag.ALL);
	}

	public void loadAds(NativeAd.MediaCacheFlag flag) {
		AdError.load(placementId, () -> listener.onAdsLoaded(),
				() -> listener.onAdError(new AdError()));
	}
}
