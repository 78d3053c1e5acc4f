package com.pingstart.mobileads;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.pingstart.adsdk.nativead.AdData;

/**
 * Stand-in for the PingStart SDK's wrapper of an AdMob native ad, which is not served. It carries
 * either a content ad or an app-install ad.
 */
public class AdMobAdvanceNativeAd extends AdData {
    private NativeContentAd nativeContentAd;
    private NativeAppInstallAd nativeInstallAd;

    public NativeContentAd getNativeContentAd() {
        return nativeContentAd;
    }

    public NativeAppInstallAd getNativeInstallAd() {
        return nativeInstallAd;
    }
}
