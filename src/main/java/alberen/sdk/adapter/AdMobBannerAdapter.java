/*
 * Activity whose whole content is an AdMob BANNER-sized AdView loaded with a default request; a
 * loaded ad passes the view to AdapterCallback.onAdLoad.
 */
package alberen.sdk.adapter;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import alberen.sdk.AdapterCallback;

/**
 * Shows an AdMob banner for the "Pid" extra. A failure moves the interstitial rotation on and
 * closes the screen.
 */
public class AdMobBannerAdapter extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final AdView adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getIntent().getStringExtra("Pid"));
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				new AdapterCallback().onAdLoad(adView);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// The failure is reported with type "Interstitial", which in AdaptersTest ends in
				// the next interstitial being shown; finish() then closes the empty screen.
				new AdapterCallback().onAdFaild("Interstitial");
				finish();
			}
		});
		setContentView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}
}
