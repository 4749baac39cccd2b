/*
 * onLoad creates an AdMob InterstitialAd for the given id, forwards its load, failure, open, click
 * and close events to the matching AdapterCallback methods, and starts the load; a loaded ad is
 * shown at once. onAdShow uses the field that onLoad sets, so onLoad has to run first.
 */
package alberen.sdk.adapter;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import alberen.sdk.AdapterCallback;
import alberen.sdk.CallBackAdapter;

/**
 * Loads an AdMob interstitial and shows it once loaded. A failure moves the rotation on.
 */
public class AdMobInterstitialAdapter implements CallBackAdapter.AdapterCallbackListener {
	InterstitialAd interstitialAd;

	@Override
	public void onLoad(Context appContext, String id, final AdapterCallback adapterCallback) {
		interstitialAd = new InterstitialAd(appContext);
		interstitialAd.setAdUnitId(id);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adapterCallback.onAdLoad();
				onAdShow();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// The error code is dropped, and every failure is reported as type "Interstitial".
				adapterCallback.onAdFaild("Interstitial");
			}

			@Override
			public void onAdOpened() {
				adapterCallback.onAdShow();
			}

			@Override
			public void onAdClicked() {
				adapterCallback.onClick();
			}

			@Override
			public void onAdClosed() {
				adapterCallback.onAdClose();
			}
		});
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onAdShow() {
		interstitialAd.show();
	}
}
