package com.f.a.a.a.config;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.f.a.a.a.config.render.AdMobContentRenderer;
import com.f.a.a.a.config.render.AdMobInstallRenderer;
import com.f.a.a.a.config.render.FacebookNativeAdHelper;
import com.f.a.a.a.config.render.NativeAdRenderer;
import com.f.a.a.a.config.render.PingStartNativeAdHelper;
import com.pingstart.adsdk.nativead.AdData;
import com.pingstart.mobileads.AdMobAdvanceNativeAd;
import com.pingstart.mobileads.FacebookNativeAd;
import com.talvivia.android.solo.batteryapp.R;

/**
 * Shows a loaded native ad: chooses the renderer by the kind of ad and fills the container with
 * it.
 */
public class NativeAdPresenter {
    /**
     * Half of one pulse of the cover image, in ms.
     */
    private static final long PULSE_TIME = 300L;

    private Context context;
    private com.f.a.a.a.b.d.a_2 adsManager;
    private NativeAdRenderer renderer;

    public NativeAdPresenter(Context context) {
        this.context = context;
    }

    /**
     * Releases the renderer and the loader it registers clicks with.
     */
    public void release() {
        renderer = null;
        adsManager = null;
    }

    /**
     * Sets the loader that the shown ad's clicks are registered with.
     */
    public void setAdsManager(com.f.a.a.a.b.d.a_2 adsManager) {
        this.adsManager = adsManager;
    }

    /**
     * AdMob ads need their own ad view as the root, so they get the AdMob layouts; the other ads
     * go into layoutRes, whose root is a LinearLayout.
     */
    public void showAd(AdData adData, ViewGroup container, int layoutRes) {
        int rootLayout = layoutRes;
        if (adData instanceof AdMobAdvanceNativeAd) {
            if (((AdMobAdvanceNativeAd) adData).getNativeContentAd() != null) {
                renderer = new AdMobContentRenderer(adData, adsManager, context);
                rootLayout = R.layout.nbt_lib_ads_admob_content;
            } else {
                renderer = new AdMobInstallRenderer(adData, adsManager, context);
                rootLayout = R.layout.nbt_lib_ads_admob_install;
            }
        } else if (adData instanceof FacebookNativeAd) {
            renderer = new FacebookNativeAdHelper(adData, adsManager, context);
        } else {
            renderer = new PingStartNativeAdHelper(adData, adsManager, context);
        }
        renderer.configure(true, PULSE_TIME);
        renderer.inflateView(container, rootLayout, -1, LayoutInflater.from(context));
    }
}
