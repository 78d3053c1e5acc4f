package com.mediation.ads.library.core.loader.click;

import android.view.View;

/**
 * A loader that handles clicks on the view showing its ad.
 */
public interface AdViewClickHandler {
    void registerClickView(View view);
}
