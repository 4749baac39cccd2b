/*
 * Loads a Facebook Audience Network native ad in one of three forms, chosen by adType, and places
 * it in a caller-supplied container. showNative stores the context, type, size and container in
 * fields and then starts a load. The SDK later calls back into this same object, through
 * onAdLoaded for single ads and onAdsLoaded for the scroll manager, and those callbacks read the
 * stored fields to build the view. Load, click and error events are forwarded to an
 * AdapterCallback.
 */
package alberen.sdk;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdView.Type;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeAdsManager;
import com.jumpgames.icc3dcricket.R;

public class AdapterNativeAds implements AdListener, NativeAdsManager.Listener {

    /**
     * Must run before any callback fires, because the callbacks read the fields set here. The
     * adType match ignores case, and an unknown adType stores the fields but starts no load.
     */
    public void showNative(Context context, ViewGroup container, String Pid, String adType, String size) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.adType = adType;
        this.size = size;
        nativeAdContainer = container;

        if(adType.equalsIgnoreCase("simple")) {
            //for simple native

            adView = (LinearLayout) inflater.inflate(R.layout.com_facebook_friendpickerfragment,container);
            // The two-argument inflate above attaches the layout to container and returns
            // container itself, so adView is the container and it must be a LinearLayout.
            nativeAd = new NativeAd(context, Pid);
            nativeAd.setAdListener(this);
            nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
        }else if(adType.equalsIgnoreCase("scroll")) {
            //For scroll native
            manager = new NativeAdsManager(context, Pid, 5);
            // The manager is built to request five ads, and onAdsLoaded fires once they arrive.
            manager.setListener(this);
            manager.loadAds(NativeAd.MediaCacheFlag.ALL);
            manager.loadAds();
        }else if(adType.equalsIgnoreCase("template")) {
            //For template native
            nativeAd = new NativeAd(context, Pid);
            nativeAd.setAdListener(this);
            nativeAd.loadAd();
        }
    }

    /**
     * Any load error for the single ad is reported as a native failure, which AdapterCallback
     * turns into a call to callNativeAdapter.
     */
    @Override
    public void onError(Ad ad, AdError error) {
        adCallbackListener.onAdFaild("Native");
    }

    @Override
    public void onAdClicked(Ad ad) {
        adCallbackListener.onClick();

    }

    /**
     * Single sink for the load, click and error events raised by this class.
     */
    AdapterCallback adCallbackListener = new AdapterCallback();
    String adType, size;

    private LinearLayout adView;
    private AdChoicesView adChoicesView;
    private NativeAd nativeAd;

    //For Template Native
    private NativeAdView.Type viewType;
    /**
     * Default attributes, passed unchanged to NativeAdView.render for template ads.
     */
    private NativeAdViewAttributes adViewAttributes = new NativeAdViewAttributes();
    ViewGroup nativeAdContainer;

    Context context;

    //For scroll Native
    private NativeAdsManager manager;
    private NativeAdScrollView scrollView;


    public AdapterNativeAds() {
    }


    @Override
    public void onAdLoaded(Ad ad) {

        // Reported before the identity check, so a load of a stale ad still counts as a load
        // event.
        adCallbackListener.onAdLoad();

        if (nativeAd == null || nativeAd != ad) {
            // Only the current ad is shown
            return;
        }
        if (adType.equalsIgnoreCase("simple")) {
            // Unregister last ad
            nativeAd.unregisterView();

            // The AdChoices view is created once and kept at index 0 of adView, and later loads
            // reuse it.
            if (adChoicesView == null) {
                adChoicesView = new AdChoicesView(context, nativeAd);
                adView.addView(adChoicesView, 0);
            }

            // Inflate Native Ad into Container
            inflateAd(nativeAd, adView, context);
        } else if (adType.equalsIgnoreCase("template")){
            if (nativeAd == null || !nativeAd.isAdLoaded()) {
                return;
            }
            // Clearing first leaves only the new template in the container.
            nativeAdContainer.removeAllViews();

            // "120" gives HEIGHT_120, and any value other than 100, 120, 300 or 400 falls back to
            // HEIGHT_100.
            if(size.equalsIgnoreCase("100")){
                viewType = NativeAdView.Type.HEIGHT_100;
            }else if(size.equalsIgnoreCase("120")){
                viewType = NativeAdView.Type.HEIGHT_120;
            }else if(size.equalsIgnoreCase("300")){
                viewType = NativeAdView.Type.HEIGHT_300;
            }else if(size.equalsIgnoreCase("400")){
                viewType = NativeAdView.Type.HEIGHT_400;
            }else{
                viewType = NativeAdView.Type.HEIGHT_100;
            }

            // Render the Native Ad Template
            View adView = NativeAdView.render(context, nativeAd, viewType, adViewAttributes);

            // Add the Native Ad View to your ad container
            nativeAdContainer.addView(adView, 0);
            nativeAdContainer.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onAdError(AdError error) {
    }

    @Override
    public void onAdsLoaded() {
        // Removing the old scroll view before adding a new one keeps a single scroll view in the
        // container when the manager reports loads again.
        if (scrollView != null) {
            nativeAdContainer.removeView(scrollView);
        }

        // Create a native ad scroll view with the requested height
        if(size.equalsIgnoreCase("100")) {
            scrollView = new NativeAdScrollView(context, manager, Type.HEIGHT_100);
        }else if(size.equalsIgnoreCase("120")) {
            scrollView = new NativeAdScrollView(context, manager, Type.HEIGHT_120);
        }else if(size.equalsIgnoreCase("300")) {
            scrollView = new NativeAdScrollView(context, manager, Type.HEIGHT_300);
        }else if(size.equalsIgnoreCase("400")) {
            scrollView = new NativeAdScrollView(context, manager, Type.HEIGHT_400);
        }else {
            scrollView = new NativeAdScrollView(context, manager, Type.HEIGHT_100);
        }

        nativeAdContainer.addView(scrollView);
    }

    /**
     * Fills the views found by id inside adView with the ad's text, icon and media, then registers
     * adView for clicks. adView must contain all six ids, or the matching setter hits a null view.
     */
    public static void inflateAd(NativeAd nativeAd, View adView, Context context) {

        // Create native UI using the ad metadata.
        ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(View.VISIBLE);
        nativeAdTitle.setText(nativeAd.getAdTitle());
        nativeAdBody.setText(nativeAd.getAdBody());

        // Downloading and setting the ad icon.
        NativeAd.Image adIcon = nativeAd.getAdIcon();
        NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

        // Size the media view from the cover image, at most a third of the screen height.
        NativeAd.Image adCoverImage = nativeAd.getAdCoverImage();
        int width = adCoverImage.getWidth();
        int height = adCoverImage.getHeight();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int displayWidth = metrics.widthPixels;
        int displayHeight = metrics.heightPixels;
        // Width is the full screen, and height keeps the cover's aspect ratio but is capped at a
        // third of the screen. For example, a 1080x1920 screen with a 1200x627 cover gives
        // 1080/1200*627 = 564, under the 640 cap, while a 600x600 cover gives 1080 and is cut to
        // 640.
        LayoutParams layoutParams = new LayoutParams(displayWidth, Math.min((int) (((double) displayWidth / width) * height), displayHeight / 3));
        nativeAdMedia.setLayoutParams(layoutParams);
        nativeAdMedia.setNativeAd(nativeAd);

        // Register the ad view for clicks.
        nativeAd.registerViewForInteraction(adView);
    }

}
