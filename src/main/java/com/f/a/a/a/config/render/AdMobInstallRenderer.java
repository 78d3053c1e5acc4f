/*
 * Renders an AdMob native app-install ad. inflateView builds the NativeAppInstallAdView and nests
 * the content layout inside it. populateViews binds the headline, body, call-to-action, icon and
 * cover image, and only then are clicks registered, since handleClick depends on the bound
 * call-to-action view. It differs from the content renderer in showing the app icon instead of a
 * logo and in binding the action view unconditionally.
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
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.pingstart.mobileads.AdMobAdvanceNativeAd;

import java.util.List;

import com.mediation.ads.library.core.ResourceIds;
import com.f.a.a.a.config.AdLog;
import com.bridenor.mediation.core.sdk.config.anim.ScaleAnimator;
import com.mediation.ads.library.core.loader.action.AdActionHandler;
import com.bridenor.mediation.core.sdk.manager.base.AdLoaderBase;
import com.mediation.ads.library.core.loader.click.AdViewClickHandler;
import com.pingstart.adsdk.nativead.AdData;

public class AdMobInstallRenderer extends NativeAdRenderer {

    private static final String TAG = AdMobInstallRenderer.class.getName();

    public AdMobInstallRenderer(AdData adData, AdLoaderBase soloAdsManager, Context context) {
        super(adData, soloAdsManager, context);
    }

    @Override
    public void inflateView(ViewGroup viewGroup, int layoutRes, int customLayout, LayoutInflater inflater) {
        // With no host, nothing is inflated and adView stays as it was.
        if (null == viewGroup) {
            return;
        }
        adView = (NativeAppInstallAdView) inflater.inflate(layoutRes, viewGroup, false);
        viewGroup.addView(adView);
        // A customLayout of -1 picks the library's default layout resource; any other value is
        // inflated as given.
        ViewGroup content = (ViewGroup) inflater.inflate(-1 == customLayout ? ResourceIds.Layout.admob_content_native : customLayout, adView, false);
        adView.addView(content);
        populateViews(adData);
        handleClick(adView, adData);
    }

    /**
     * The call-to-action view is the click target when the layout provided one; otherwise the
     * whole ad view is registered. The view parameter is not used.
     */
    public void handleClick(View view, final AdData adData) {
        //专门设置按钮的点击来处理
        if (((NativeAppInstallAdView) adView).getCallToActionView() != null) {
            dispatchClick(((NativeAppInstallAdView) adView).getCallToActionView(), adData);
        } else {
            dispatchClick(adView, adData);
        }
    }

    /**
     * An AdViewClickHandler manager is preferred; otherwise an AdActionHandler receives the ad
     * data with the view. Any other manager registers nothing, and a missing one only logs an
     * error.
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
        // Requires adData to be an AdMobAdvanceNativeAd; getNativeInstallAd supplies the
        // app-install fields.
        NativeAppInstallAd ad = ((AdMobAdvanceNativeAd) adData).getNativeInstallAd();
        NativeAppInstallAdView installAdView = (NativeAppInstallAdView) adView;
        ImageView adchoice = installAdView.findViewById(ResourceIds.Id.nbt_lib_ads_flag_img);
        if (null != adchoice) {
            adchoice.setImageResource(ResourceIds.Drawable2.nbt_lib_ads_pingstart_icon);
        }
        // Find the views in your layout
        installAdView.setHeadlineView(adView.findViewById(ResourceIds.Id.nbt_lib_ads_title_text));
        installAdView.setImageView(adView.findViewById(ResourceIds.Id.nbt_lib_ads_cover_img));
        installAdView.setBodyView(adView.findViewById(ResourceIds.Id.nbt_lib_ads_content_text));
        // findViewById returns null when the layout lacks the action id, so the action view may be
        // bound to null, and handleClick then falls back to adView.
        installAdView.setCallToActionView(adView.findViewById(ResourceIds.Id.nbt_lib_ads_action_text));
        installAdView.setIconView(adView.findViewById(ResourceIds.Id.nbt_lib_ads_icon));
        if (installAdView.getHeadlineView() != null) {
            if (ad.getHeadline() != null) {
                ((TextView) installAdView.getHeadlineView()).setText(ad.getHeadline().toString());
            }
        }
        if (installAdView.getBodyView() != null) {
            if (ad.getBody() != null) {
                ((TextView) installAdView.getBodyView()).setText(ad.getBody().toString());
            }
        }
        if (installAdView.getCallToActionView() != null) {
            if (ad.getCallToAction() != null) {
                ((Button) installAdView.getCallToActionView()).setText(ad.getCallToAction().toString());
            }
        }
        NativeAd.Image icon = ad.getIcon();
        if (null != installAdView.getIconView()) {

            // A missing icon hides the view but keeps its layout space.
            if (null == icon) {
                installAdView.getIconView().setVisibility(View.INVISIBLE);
            } else {

                ImageView iconView = (ImageView) installAdView.getIconView();
                iconView.setImageDrawable(null);
                iconView.setImageDrawable(icon.getDrawable());
                iconView.setVisibility(View.VISIBLE);
            }
        }
        List<NativeAd.Image> images = ad.getImages();
        // The image list is read without a null check; only its first entry becomes the cover
        // image, which is then animated.
        if (images.size() > 0) {
            if (installAdView.getImageView() != null) {
                ImageView backgroundView = ((ImageView) installAdView.getImageView());
                backgroundView.setImageDrawable(null);
                backgroundView.setImageDrawable(images.get(0).getDrawable());
                loadImage(backgroundView);
            }
        }

    }

    @Override
    protected void loadImage(ImageView backgroundImage) {
        // Plays the same pulse animation as the content renderer, driven by the values from
        // configure.
        ScaleAnimator.getInstance().playPulse(backgroundImage, enabled, timeout);
    }
}
