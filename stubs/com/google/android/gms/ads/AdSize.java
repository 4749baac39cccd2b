// Stand-in for Google Mobile Ads: a banner's size; the stand-in's banner does not use it.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
