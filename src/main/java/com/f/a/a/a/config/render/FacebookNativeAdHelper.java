/*
 * Renders a Facebook native ad into a caller's container. It inflates an outer layout and adds it,
 * then inflates a content layout into it. After that it fills the title, body, call to action,
 * icons and video from the NativeAd wrapped inside the ad data. Last, it registers the view with
 * the ads manager so clicks are tracked. The adView, adData and adsManager fields come from
 * NativeAdRenderer, and this code writes adView before it reads it.
 */
package com.f.a.a.a.config.render;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.bridenor.mediation.core.sdk.R;
import com.f.a.a.a.config.AdLog;
import com.bridenor.mediation.core.sdk.manager.base.AdLoaderBase;
import com.bridenor.mediation.core.sdk.manager.nativead.NativeAdsManager;
import com.bridenor.mediation.core.sdk.manager.standard.StandardAdsManager;
import com.pingstart.mobileads.FacebookNativeAd;

public class FacebookNativeAdHelper extends NativeAdRenderer{
    private static final String TAG = FacebookNativeAdHelper.class.getName();
    public FacebookNativeAdHelper(com.pingstart.adsdk.nativead.AdData adData, AdLoaderBase adsManager, Context context) {
        super(adData, adsManager, context);
    }

    @Override
    public void inflateView(ViewGroup container, int layout, int contentLayout, LayoutInflater inflater) {
        // A null container leaves adView untouched, so nothing is bound or registered.
        if (null == container) {
            return;
        }

        // The view is inflated without attaching and then added by hand. The layout's root must be
        // a LinearLayout, or this cast throws.
        adView = (LinearLayout) inflater.inflate(layout, container, false);
        container.addView(adView);

        ViewGroup mParentView;

        // A contentLayout of -1 selects the default admob_content_native layout.
        if (-1 != contentLayout) {
            mParentView = (ViewGroup) inflater.inflate(contentLayout, adView, false);
        } else {
            mParentView = (ViewGroup) inflater.inflate(R.layout
                    .admob_content_native, adView, false);
        }
        adView.addView(mParentView);
        // load ads name , icon and other content!
        bindAdContent(adData);
        // Registration happens after binding, so the manager receives a view that already has its
        // content.
        handleClick(adView, adData);
    }

    /**
     * Does nothing here, so no cover pulse plays. The cover image is hidden anyway and the
     * MediaView shows the media.
     */
    @Override
    protected void loadImage(ImageView imageView) {

    }

    public void handleClick(View adView, com.pingstart.adsdk.nativead.AdData adContent) {
        dispatchClick(adView, adContent);
    }

    private void dispatchClick(View adView, com.pingstart.adsdk.nativead.AdData adContent) {
        if (adsManager != null) {
            // adContent must be a FacebookNativeAd. The cast runs before the manager type is
            // checked, so a wrong type throws for both kinds of manager.
            FacebookNativeAd ad = (FacebookNativeAd) adContent;
            // A StandardAdsManager receives only the view. A NativeAdsManager receives the ad as
            // well. Any other AdLoaderBase subclass is left unregistered.
            if (adsManager instanceof StandardAdsManager) {
                ((StandardAdsManager) adsManager).registerView(adView);
            } else if (adsManager instanceof NativeAdsManager) {
                ((NativeAdsManager) adsManager).registerView(ad, adView);
            }
        } else {
            // A missing manager is only logged, and the view stays unregistered.
            AdLog.error(TAG, "soloAdsManager can`t be Null!");
        }
    }

    public void bindAdContent(com.pingstart.adsdk.nativead.AdData adContent) {
        // bindAdContent needs adView to be already inflated, and it unwraps the SDK's NativeAd
        // from the adapter.
        NativeAd nativeAd = ((FacebookNativeAd) adContent).getNativeAd();
        ImageView flagIcon = (ImageView) adView.findViewById(R.id.nbt_lib_ads_flag_img);
        if (flagIcon != null) {
            // The AdChoices icon goes into the flag slot.
            NativeAd.downloadAndDisplayImage(nativeAd.getAdChoicesIcon(), flagIcon);
        }

        TextView titleTxt = (TextView) adView.findViewById(R.id.nbt_lib_ads_title_text);
        // Each slot is optional in the layout. A missing view or null text leaves that slot as it
        // was in the layout.
        if (titleTxt != null && nativeAd.getAdTitle() != null) {
            titleTxt.setText(nativeAd.getAdTitle());
        }

        TextView contentTxt = (TextView) adView.findViewById(R.id.nbt_lib_ads_content_text);
        if (contentTxt != null && nativeAd.getAdBody() != null) {
            contentTxt.setText(nativeAd.getAdBody());
        }
        Button actionTxt = (Button) adView.findViewById(R.id.nbt_lib_ads_action_text);
        if (actionTxt != null && nativeAd.getAdCallToAction() != null) {
            actionTxt.setText(nativeAd.getAdCallToAction());
        }
        ImageView adsIcon = (ImageView) adView.findViewById(R.id.nbt_lib_ads_icon);
        NativeAd.Image iconCropImage = nativeAd.getAdIcon();
        if (adsIcon != null && iconCropImage != null) {
            NativeAd.downloadAndDisplayImage(iconCropImage, adsIcon);
        }

        ImageView coverImage = (ImageView) adView.findViewById(R.id.nbt_lib_ads_cover_img);
        if (coverImage != null) {
            // The cover image is hidden because the MediaView below shows the ad's media.
            coverImage.setVisibility(View.GONE);
        }
        MediaView mediaView = (MediaView) adView.findViewById(R.id.nbt_lib_ads_mediaview);

        if (mediaView != null) {
            mediaView.setVisibility(View.VISIBLE);
            mediaView.setNativeAd(nativeAd);
            // The media starts playing on its own once it is attached to the ad.
            mediaView.setAutoplay(true);
        }
    }

}
