/*
 * Short-lived launcher activity. onCreate fills the static AlberenConstants settings, including
 * the application context and the Unity proxy activity path, and then initialises the SDK; onStart
 * shows an ad and finishes the activity.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

import alberen.sdk.AlberenAdSDK;
import alberen.sdk.AlberenConstants;

public class InitiateAdsActivity extends Activity {

	AlberenAdSDK alberenAdSDK;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AlberenConstants.strPublisherId="4438";
		AlberenConstants.strIsEndZoneActive="0";
		AlberenConstants.isServiceRunning = false;
		AlberenConstants.appContext = getApplicationContext();
		AlberenConstants.strFirstActivityPath = "com.unity3d.player.UnityPlayerProxyActivity";

		alberenAdSDK = new AlberenAdSDK();
		alberenAdSDK.init(InitiateAdsActivity.this);

	}
	@Override
	protected void onStart() {
		super.onStart();
		alberenAdSDK.showAd(InitiateAdsActivity.this);
		finish();
	}
}
