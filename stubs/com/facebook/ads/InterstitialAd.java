// Stand-in for Facebook Audience Network: a full-screen ad; show() reports it displayed, nothing is drawn.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
	private final String placementId;
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		AdError.load(placementId, () -> listener.onAdLoaded(this),
				() -> listener.onError(this, new AdError()));
	}

	public boolean show() {
		listener.onInterstitialDisplayed(this);
		return true;
	}
}
