// Stand-in for Facebook Audience Network: a native ad whose texts are built from its placement id.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

public class NativeAd implements Ad {
	public enum MediaCacheFlag { ALL }

	public static class Image {
		private final int width;
		private final int height;

		Image(int width, int height) {
			this.width = width;
			this.height = height;
		}

		public int getWidth() {
			return width;
		}

		public int getHeight() {
			return height;
		}
	}

	private final String placementId;
	private AdListener listener;
	private boolean loaded;

	public NativeAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		loadAd(MediaCacheFlag.ALL);
	}

	public void loadAd(MediaCacheFlag flag) {
		AdError.load(placementId, () -> {
			loaded = true;
			listener.onAdLoaded(this);
		}, () -> listener.onError(this, new AdError()));
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	/**
	 * The texts come from the placement id in this stub; the SDK takes them from the loaded ad.
	 */
	public String getAdTitle() {
		return placementId + " title";
	}

	public String getAdBody() {
		return placementId + " body";
	}

	public String getAdSocialContext() {
		return placementId + " social context";
	}

	public String getAdCallToAction() {
		return "Install";
	}

	public Image getAdIcon() {
		return new Image(128, 128);
	}

	public Image getAdCoverImage() {
		return new Image(1200, 628);
	}

	// Nothing is fetched: the icon is a plain placeholder.
	public static void downloadAndDisplayImage(Image image, ImageView view) {
		view.setImageDrawable(new ColorDrawable(Color.GRAY));
	}

	public void registerViewForInteraction(View view) {
		view.setOnClickListener(v -> listener.onAdClicked(this));
	}

	/**
	 * Empty here, whereas the SDK detaches the registered view.
	 */
	public void unregisterView() {
	}
}
