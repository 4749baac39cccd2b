// Stand-in for Facebook Audience Network: a template ad, a plain view as tall as its Type.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class NativeAdView {
	public enum Type {
		HEIGHT_100(100), HEIGHT_120(120), HEIGHT_300(300), HEIGHT_400(400);

		final int height;

		Type(int height) {
			this.height = height;
		}
	}

	public static View render(Context context, NativeAd nativeAd, Type type, NativeAdViewAttributes attributes) {
		View view = new View(context);
		view.setBackgroundColor(Color.LTGRAY);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, type.height));
		return view;
	}
}
