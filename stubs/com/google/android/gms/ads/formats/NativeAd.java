package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for Google Mobile Ads' old native ad base class
 * (com.google.android.gms:play-services-ads 19 and earlier), part of a plain stand-in of an ad
 * service, which is not rebuilt here. Only the image type the renderers read is kept.
 */
public abstract class NativeAd {

    /**
     * An image of a native ad.
     */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
