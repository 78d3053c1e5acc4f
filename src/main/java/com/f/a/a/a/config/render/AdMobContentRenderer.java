/*
 * Renders an AdMob native content ad into a host view group. inflateView creates the
 * NativeContentAdView from layoutRes and nests the content layout inside it. populateViews then
 * fills the headline, body, call-to-action, cover image and logo, and handleClick registers clicks
 * with the ads manager. populateViews must run before handleClick, because it binds the
 * call-to-action view that handleClick looks for. The cover image's animation uses the enabled and
 * timeout values set through configure.
 */
package com.f.a.a.a.config.render;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.pingstart.mobileads.AdMobAdvanceNativeAd;

import java.util.List;

import com.mediation.ads.library.core.ResourceIds;
import com.f.a.a.a.config.AdLog;
import com.bridenor.mediation.core.sdk.config.anim.ScaleAnimator;
import com.mediation.ads.library.core.loader.action.AdActionHandler;
import com.bridenor.mediation.core.sdk.manager.base.AdLoaderBase;
import com.mediation.ads.library.core.loader.click.AdViewClickHandler;
import com.pingstart.adsdk.nativead.AdData;

public class AdMobContentRenderer extends NativeAdRenderer {
    private static final String TAG = AdMobContentRenderer.class.getName();

    public AdMobContentRenderer(AdData adData, AdLoaderBase soloAdsManager, Context context) {
        super(adData, soloAdsManager, context);
    }

    @Override
    public void inflateView(ViewGroup viewGroup, int layoutRes, int customLayout, LayoutInflater inflater) {
        // With no host, nothing is inflated and adView stays as it was.
        if (null == viewGroup) {
            return;
        }
        adView = (NativeContentAdView) inflater.inflate(layoutRes, viewGroup, false);
        viewGroup.addView(adView);
        // A customLayout of -1 selects the library's default content layout; any other value is
        // used as a layout resource id.
        ViewGroup content = (ViewGroup) inflater.inflate(-1 == customLayout ? ResourceIds.Layout.admob_content_native : customLayout, adView, false);
        adView.addView(content);
        populateViews(adData);
        handleClick(adView, adData);
    }

    /**
     * The routing is decided by adView alone, and the view argument is not read. The
     * call-to-action button becomes the click target when it is bound; otherwise the whole ad view
     * does.
     */
    public void handleClick(View view, final AdData adData) {
        //专门设置按钮的点击来处理
        if (((NativeContentAdView) adView).getCallToActionView() != null) {
            dispatchClick(((NativeContentAdView) adView).getCallToActionView(), adData);
        } else {
            //Admob广告字段不全的情况，没有action属性，直接用itemview的点击事件
            dispatchClick(adView, adData);
        }
    }

    /**
     * An AdViewClickHandler manager takes precedence over an AdActionHandler; a manager that is
     * neither gets no registration.
     */
    private void dispatchClick(View view, AdData adData) {
        if (null != adsManager) {
            if (adsManager instanceof AdViewClickHandler) {
                ((AdViewClickHandler) adsManager).registerClickView(view);
            } else if (adsManager instanceof AdActionHandler) {
                ((AdActionHandler) adsManager).registerAdClick(adData, view);
            }
        } else {
            AdLog.error(TAG, "soloAdsManager can`t be Null!");
        }
    }

    public void populateViews(AdData adData) {
        // adData must be an AdMobAdvanceNativeAd, or the cast throws.
        NativeContentAd ad = ((AdMobAdvanceNativeAd) adData).getNativeContentAd();
        NativeContentAdView contentAdView = (NativeContentAdView) adView;
        ImageView adchoice = contentAdView.findViewById(ResourceIds.Id.nbt_lib_ads_flag_img);
        if (null != adchoice) {
            adchoice.setImageResource(ResourceIds.Drawable2.nbt_lib_ads_pingstart_icon);
        }
        // Find the views in your layout
        contentAdView.setHeadlineView(contentAdView.findViewById(ResourceIds.Id.nbt_lib_ads_title_text));
        contentAdView.setImageView(contentAdView.findViewById(ResourceIds.Id.nbt_lib_ads_cover_img));
        contentAdView.setBodyView(contentAdView.findViewById(ResourceIds.Id.nbt_lib_ads_content_text));
        // Bound only when the layout contains the action view; otherwise it stays unset and
        // handleClick falls back to the whole ad view.
        if (contentAdView.findViewById(ResourceIds.Id.nbt_lib_ads_action_text) != null) {
            contentAdView.setCallToActionView(contentAdView.findViewById(ResourceIds.Id.nbt_lib_ads_action_text));
        }
        contentAdView.setLogoView(contentAdView.findViewById(ResourceIds.Id.nbt_lib_ads_icon));
        if (contentAdView.getHeadlineView() != null) {
            if (ad.getHeadline() != null) {
                ((TextView) contentAdView.getHeadlineView()).setText(ad.getHeadline().toString());
            }
        }
        if (contentAdView.getBodyView() != null) {
            if (ad.getBody() != null) {
                ((TextView) contentAdView.getBodyView()).setText(ad.getBody().toString());
            }
        }
        if (contentAdView.getCallToActionView() != null) {
            if (ad.getCallToAction() != null) {
                ((Button) contentAdView.getCallToActionView()).setText(ad.getCallToAction().toString());
            }
        }
        List<NativeAd.Image> images = ad.getImages();
        // Only the first image is shown, and the image list is read without a null check.
        if (images.size() > 0) {
            if (contentAdView.getImageView() != null) {
                ImageView backgroundView = ((ImageView) contentAdView.getImageView());
                backgroundView.setImageDrawable(null);
                backgroundView.setImageDrawable(images.get(0).getDrawable());
                loadImage(backgroundView);
            }
        }
        NativeAd.Image logo = ad.getLogo();
        if (null != contentAdView.getLogoView()) {
            if (null == logo) {
                // INVISIBLE rather than GONE, so the logo keeps its space in the layout when the
                // ad has no logo.
                contentAdView.getLogoView().setVisibility(View.INVISIBLE);
            } else {

                ImageView logoView = (ImageView) contentAdView.getLogoView();
                logoView.setImageDrawable(null);
                logoView.setImageDrawable(logo.getDrawable());
                contentAdView.getLogoView().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void loadImage(ImageView backgroundImage) {
        // Hands the cover image to the shared ScaleAnimator with the enabled flag and timeout from
        // configure, which are false and 0 if configure was never called.
        ScaleAnimator.getInstance().playPulse(backgroundImage, enabled, timeout);
    }


}
