// Stand-in for Facebook Audience Network: how a template looks; nothing is set here.
package com.facebook.ads;

public class NativeAdViewAttributes {
}
