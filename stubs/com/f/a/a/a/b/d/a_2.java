package com.f.a.a.a.b.d;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bridenor.mediation.core.sdk.manager.nativead.NativeAdsManager;
import com.pingstart.adsdk.nativead.AdData;

/**
 * Stand-in for the mediation SDK's native ad loader (minified name d.a_2), which is not served.
 * Ads are not rebuilt: every load reports to its listener, on the main thread, that there is no
 * ad.
 */
public class a_2 extends NativeAdsManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private b_2 listener;

    public a_2() {
    }

    /**
     * Loads a native ad for the placement and reports the result to the listener.
     */
    public void a(Context context, String placementId, b_2 listener) {
        this.listener = listener;
        start();
    }

    @Override
    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Nothing reports once the listener is unregistered.
                if (listener != null) {
                    listener.a("no ad");
                }
            }
        });
    }

    /**
     * Unregisters the listener and drops a pending report.
     */
    public void b() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Destroys the loader.
     */
    public void a() {
        b();
        started = false;
    }

    @Override
    protected void onAdClicked(AdData adData) {
        if (listener != null) {
            listener.b();
        }
    }
}
