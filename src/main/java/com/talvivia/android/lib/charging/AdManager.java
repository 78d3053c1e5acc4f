/*
 * Loads one native ad for a placement id and keeps the delivered ad data until showAd renders it
 * into a container through NativeAdPresenter. loadAd creates a new loader each time and registers
 * this object as its callback. a(AdData) stores non-null data and notifies the AdListener,
 * a(String) reports an error and b() reports a click. release calls the loader's b() and a(),
 * releases the presenter and drops the stored data.
 */
package com.talvivia.android.lib.charging;

import android.content.Context;
import android.view.ViewGroup;

import com.f.a.a.a.config.NativeAdPresenter;

public class AdManager implements com.f.a.a.a.b.d.b_2 {
    private static long cacheDuration = 24 * 60 * 60 * 1000;

    private com.f.a.a.a.b.d.a_2 adLoader;
    private NativeAdPresenter renderer;
    private String placementId;
    private AdListener listener;
    private com.pingstart.adsdk.nativead.AdData adData;

    public AdManager(Context context, String placementId) {
        renderer = new NativeAdPresenter(context);
        this.placementId = placementId;
    }

    public void loadAd(Context context) {
        // A new loader is made for each load; any previous loader is replaced without release
        // being called.
        adLoader = new com.f.a.a.a.b.d.a_2();
        adLoader.a(context, placementId, this);
    }

    public void release() {
        if (adLoader != null) {
            adLoader.b();
            adLoader.a();
            adLoader = null;
        }

        if (renderer != null) {
            renderer.release();
        }

        if (adData != null) {
            adData = null;
        }
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void showAd(ViewGroup adContainer, int resId) {
        // Does nothing until ad data has arrived. The presenter is handed the loader that produced
        // the data.
        if (renderer != null && adData != null) {
            renderer.setAdsManager(adLoader);
            renderer.showAd(adData, adContainer, resId);
        }
    }

    @Override
    public void a(com.pingstart.adsdk.nativead.AdData adData) {
        // Null data is ignored, so the listener never receives a null ad and showAd stays a no-op.
        if (adData != null) {
            this.adData = adData;
            if (listener != null) {
                listener.onAdLoaded(this.adData);
            }
        }
    }

    @Override
    public void a(String s) {
        // The error string is not passed on; the listener only learns that loading failed.
        if (listener != null) {
            listener.onAdError();
        }
    }

    @Override
    public void b() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public interface AdListener {
        void onAdLoaded(com.pingstart.adsdk.nativead.AdData adData);

        void onAdClicked();

        void onAdError();
    }
}
