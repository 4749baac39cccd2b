/*
 * Logs each ad event and, when a load fails, asks AlberenSdkAdapter to run the matching adapter
 * again: interstitial failures go to callAdapter and native failures to callNativeAdapter, both
 * with the shared application context.
 */
package alberen.sdk;

import android.util.Log;
import android.view.View;

public class AdapterCallback implements CallBackAdapter.AdCallbackListener {

    @Override
    public void onAdClose() {
        Log.e("*****", "AdCallbackListener onAdClose ");
    }

    @Override
    public void onAdFaild(String adType) {
        Log.e("*****", "AdCallbackListener onAdFaild ");
        // The match ignores case, and any other adType is only logged; adType must not be null.
        if(adType.equalsIgnoreCase("Interstitial")){
            AlberenSdkAdapter.getInstance().callAdapter(AlberenConstants.appContext);
        }else if (adType.equalsIgnoreCase("Native")){
            AlberenSdkAdapter.getInstance().callNativeAdapter(AlberenConstants.appContext);
        }
    }

    @Override
    public void onClick() {
        Log.e("*****", "AdCallbackListener  onClick");
    }

    @Override
    public void onAdLoad() {
        Log.e("*****", "AdCallbackListener onAdLoad ");
    }

    @Override
    public void onAdShow() {
        Log.e("*****", "AdCallbackListener  onAdShow");
    }

    @Override
    public void onAdLoad(View view) {
        Log.e("*****", "Banner  onAdLoad");

    }
}
