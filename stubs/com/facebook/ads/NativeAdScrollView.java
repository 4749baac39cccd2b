// Stand-in for Facebook Audience Network: a scroller of a manager's ads, a plain view as tall as its Type.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class NativeAdScrollView extends View {
	public NativeAdScrollView(Context context, NativeAdsManager manager, NativeAdView.Type type) {
		super(context);
		setBackgroundColor(Color.LTGRAY);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, type.height));
	}
}
