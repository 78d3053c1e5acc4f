package com.bridenor.mediation.core.sdk.manager.nativead;

import android.view.View;

import com.bridenor.mediation.core.sdk.manager.base.AdLoaderBase;
import com.pingstart.adsdk.nativead.AdData;

/**
 * Base of the loaders of native ads. A renderer hands back the view it filled with an ad, and a
 * click on that view is reported through onAdClicked.
 */
public abstract class NativeAdsManager extends AdLoaderBase {

    public void registerView(final AdData adData, View adView) {
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdClicked(adData);
            }
        });
    }

    protected abstract void onAdClicked(AdData adData);
}
