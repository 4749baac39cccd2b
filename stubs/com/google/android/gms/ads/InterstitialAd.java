// Stand-in for Google Mobile Ads: a full-screen ad; show() reports it opened, nothing is drawn.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String adUnitId;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		AdRequest.load(adUnitId, listener);
	}

	public void show() {
		listener.onAdOpened();
	}
}
