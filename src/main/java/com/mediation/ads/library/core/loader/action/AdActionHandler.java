package com.mediation.ads.library.core.loader.action;

import android.view.View;

import com.pingstart.adsdk.nativead.AdData;

/**
 * A loader that handles clicks on the view showing the given ad.
 */
public interface AdActionHandler {
    void registerAdClick(AdData adData, View view);
}
