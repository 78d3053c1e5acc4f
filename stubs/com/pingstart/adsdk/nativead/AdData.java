package com.pingstart.adsdk.nativead;

import android.widget.ImageView;

/**
 * Stand-in for the PingStart SDK's native ad data (also called by its minified name n.a_2, which
 * the code now names by this one), which is not served. No loader ever delivers one, since the
 * stand-in loaders have no ads; the members are the ones the renderers call.
 */
public class AdData {
    protected String title;
    protected String description;
    protected String callToAction;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    /**
     * Shows the ad's icon in the view. The stand-in has no image to show, so the view is left as
     * it is.
     */
    public void displayIcon(ImageView imageView) {
    }

    /**
     * Shows the ad's cover image in the view. The stand-in has no image to show.
     */
    public void displayCoverImage(ImageView imageView) {
    }
}
