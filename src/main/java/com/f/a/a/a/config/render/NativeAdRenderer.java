/*
 * Shared state for native ad renderers: the ad data, the manager that clicks are registered with,
 * and animation settings from configure. Subclasses create adView in inflateView and animate the
 * cover image in loadImage.
 */
package com.f.a.a.a.config.render;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bridenor.mediation.core.sdk.manager.base.AdLoaderBase;
import com.pingstart.adsdk.nativead.AdData;

public abstract class NativeAdRenderer {

    protected Context context;
    /**
     * enabled and timeout stay false and 0 until configure is called; they are passed to the
     * cover-image animation.
     */
    protected boolean enabled;
    protected long timeout;
    /**
     * Null until a subclass's inflateView succeeds.
     */
    protected ViewGroup adView;
    protected AdData adData;
    protected AdLoaderBase adsManager;

    public NativeAdRenderer(AdData adData, AdLoaderBase adsManager, Context context) {
        this.context = context;
        this.adsManager = adsManager;
        this.adData = adData;
    }

    public void configure(boolean enabled, long timeout) {
        this.enabled = enabled;
        this.timeout = timeout;
    }


    public abstract void inflateView(ViewGroup viewGroup, int layoutRes, int customLayout, LayoutInflater inflater);


    protected abstract void loadImage(final ImageView backgroundImage);
}
