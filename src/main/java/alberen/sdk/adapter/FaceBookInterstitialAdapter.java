/*
 * onLoad creates a Facebook InterstitialAd bound to the placement id, forwards its load, error,
 * display, click and dismiss events to the matching AdapterCallback methods, and starts the load;
 * a loaded ad is shown at once. onAdShow uses the field that onLoad sets, so onLoad has to run
 * first.
 */
package alberen.sdk.adapter;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import alberen.sdk.AdapterCallback;
import alberen.sdk.CallBackAdapter;

/**
 * Loads a Facebook interstitial and shows it once loaded. A failure moves the rotation on.
 */
public class FaceBookInterstitialAdapter implements CallBackAdapter.AdapterCallbackListener {
	InterstitialAd interstitialAd;

	@Override
	public void onLoad(Context appContext, String id, final AdapterCallback adapterCallback) {
		interstitialAd = new InterstitialAd(appContext, id);
		interstitialAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onAdLoaded(Ad ad) {
				adapterCallback.onAdLoad();
				onAdShow();
			}

			@Override
			public void onError(Ad ad, AdError error) {
				// The AdError is dropped, and every error is reported as type "Interstitial".
				adapterCallback.onAdFaild("Interstitial");
			}

			@Override
			public void onInterstitialDisplayed(Ad ad) {
				adapterCallback.onAdShow();
			}

			@Override
			public void onAdClicked(Ad ad) {
				adapterCallback.onClick();
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				adapterCallback.onAdClose();
			}
		});
		interstitialAd.loadAd();
	}

	@Override
	public void onAdShow() {
		interstitialAd.show();
	}
}
