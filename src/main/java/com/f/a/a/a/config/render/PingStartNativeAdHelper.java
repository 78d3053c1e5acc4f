/*
 * Renders a PingStart native ad into a caller's container. It inflates an outer layout and adds
 * it, then inflates a content layout, or the default when contentLayout is -1. It fills the text,
 * icon and cover image from the ad data, starts a scale pulse on the cover image, and registers
 * the view with the ads manager. The adView, adData, adsManager, enabled and timeout fields come
 * from NativeAdRenderer.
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

import com.bridenor.mediation.core.sdk.R;
import com.f.a.a.a.config.AdLog;
import com.bridenor.mediation.core.sdk.config.anim.ScaleAnimator;
import com.bridenor.mediation.core.sdk.manager.base.AdLoaderBase;
import com.bridenor.mediation.core.sdk.manager.nativead.NativeAdsManager;
import com.bridenor.mediation.core.sdk.manager.standard.StandardAdsManager;

public class PingStartNativeAdHelper extends NativeAdRenderer{
    private static final String TAG = PingStartNativeAdHelper.class.getName();
    public PingStartNativeAdHelper(com.pingstart.adsdk.nativead.AdData adData, AdLoaderBase adsManager, Context context) {
        super(adData, adsManager, context);
    }

    @Override
    public void inflateView(ViewGroup container, int layout, int contentLayout, LayoutInflater inflater) {
        // container is used here without a null check, so it must be non-null.
        adView = (LinearLayout) inflater.inflate(layout, container, false);
        container.addView(adView);

        ViewGroup mParentView;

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
        notifyClick(adView,adData);
    }



    @Override
    protected void loadImage(final ImageView coverPic) {
        // The pulse runs only when the inherited enabled flag is true. The inherited timeout sets
        // how long each half of the pulse lasts.
        ScaleAnimator.getInstance().playPulse(coverPic, enabled, timeout);
    }


    /**
     * Handle the Ads Click !
     */

    public void notifyClick(View adView, com.pingstart.adsdk.nativead.AdData adData) {
        // A StandardAdsManager receives only the view. A NativeAdsManager receives the ad data,
        // passed through without a cast. Any other manager type is left unregistered.
        if (adsManager != null) {
            if (adsManager instanceof StandardAdsManager) {
                ((StandardAdsManager) adsManager).registerView(adView);
            }else if (adsManager instanceof NativeAdsManager) {
                ((NativeAdsManager) adsManager).registerView(adData,adView);
            }
        } else {
            // A missing manager is only logged, and the view stays unregistered.
            AdLog.error(TAG,"soloAdsManager can`t be Null!");
        }

    }


    /**
     * binding the AdContent
     */

    public void bindAdContent(com.pingstart.adsdk.nativead.AdData nativeAdData) {
        ImageView flagIcon = (ImageView) adView.findViewById(R.id.nbt_lib_ads_flag_img);
        if (flagIcon != null) {
            // The flag slot shows a bundled PingStart drawable and no icon from the ad.
            flagIcon.setImageResource(R.drawable.nbt_lib_ads_pingstart_icon);
        }

        TextView titleTxt = (TextView) adView.findViewById(R.id.nbt_lib_ads_title_text);
        // A missing view or null text leaves that slot as it was in the layout.
        if (titleTxt != null && nativeAdData.getTitle() != null) {
            titleTxt.setText(nativeAdData.getTitle());
        }

        TextView contentTxt = (TextView) adView.findViewById(R.id.nbt_lib_ads_content_text);
        if (contentTxt != null && nativeAdData.getDescription() != null) {
            contentTxt.setText(nativeAdData.getDescription());
        }
        Button actionTxt = (Button) adView.findViewById(R.id.nbt_lib_ads_action_text);
        if (actionTxt != null && nativeAdData.getAdCallToAction() != null) {
            actionTxt.setText(nativeAdData.getAdCallToAction());
        }
        ImageView contentDisplayView = (ImageView) adView.findViewById(R.id.nbt_lib_ads_icon);
        if (contentDisplayView != null) {
            // Clearing the bitmap first stops a previous image from showing until the ad data
            // fills the view.
            contentDisplayView.setImageBitmap(null);
            nativeAdData.displayIcon(contentDisplayView);
        }

        ImageView coverImage = (ImageView) adView.findViewById(R.id.nbt_lib_ads_cover_img);
        if (coverImage != null) {
            coverImage.setImageBitmap(null);
            nativeAdData.displayCoverImage(coverImage);
            // The pulse starts after the cover is set, with a 1300 ms delay before it plays.
            loadImage(coverImage);
        }
    }
}
