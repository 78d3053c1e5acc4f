package com.bridenor.mediation.core.sdk.manager.standard;

import android.view.View;

import com.bridenor.mediation.core.sdk.manager.base.AdLoaderBase;

/**
 * Base of the loaders of standard ads, which know their ad themselves. A renderer hands back the
 * view it filled, and a click on that view is reported through onAdClicked.
 */
public abstract class StandardAdsManager extends AdLoaderBase {

    public void registerView(View adView) {
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdClicked();
            }
        });
    }

    protected abstract void onAdClicked();
}
