package com.facebook.ads;

import android.widget.ImageView;

/**
 * Stand-in for the Facebook Audience Network 4.x native ad
 * (com.facebook.android:audience-network-sdk), part of a plain stand-in of an ad service, which is
 * not rebuilt here: the fields the Facebook renderer reads. No ad is ever loaded into one.
 */
public class NativeAd {
    private Image adChoicesIcon;
    private Image adIcon;
    private String adTitle;
    private String adBody;
    private String adCallToAction;

    /**
     * Downloads the image and shows it in the view. The stand-in has nothing to download, so the
     * view is left as it is.
     */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }

    public Image getAdChoicesIcon() {
        return adChoicesIcon;
    }

    public Image getAdIcon() {
        return adIcon;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdBody() {
        return adBody;
    }

    public String getAdCallToAction() {
        return adCallToAction;
    }

    /**
     * An image of the ad.
     */
    public static class Image {
    }
}
