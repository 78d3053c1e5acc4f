package com.pingstart.mobileads;

import com.facebook.ads.NativeAd;
import com.pingstart.adsdk.nativead.AdData;

/**
 * Stand-in for the PingStart SDK's wrapper of a Facebook Audience Network native ad, which is not
 * served.
 */
public class FacebookNativeAd extends AdData {
    private NativeAd nativeAd;

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
