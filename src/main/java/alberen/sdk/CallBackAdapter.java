/*
 * Groups the three listener interfaces the SDK's adapters report through. AdCallbackListener,
 * implemented by AdapterCallback, is the only one whose failure callback carries the ad type.
 */
package alberen.sdk;

import android.content.Context;
import android.view.View;

public class CallBackAdapter {

    public interface AdapterCallbackListener {
        void onAdShow();

        void onLoad(Context appContext, String id, AdapterCallback adapterCallback);
    }

    public interface InterstitialAdListener {
        void onAdLoad();

        void onAdClose();

        void onClick();

        void onAdShow();

        void onAdFaild();
    }

    public interface AdCallbackListener {
        void onAdLoad();

        void onAdClose();

        void onClick();

        void onAdShow();

        void onAdFaild(String adType);

        void onAdLoad(View view);
    }
}
