// Stand-in for Facebook Audience Network: the view of a native ad's media, a plain placeholder.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
	public MediaView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNativeAd(NativeAd nativeAd) {
		setBackgroundColor(Color.DKGRAY);
	}
}
