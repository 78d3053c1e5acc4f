package com.f.a.a.a.b.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the mediation SDK's result-page ad helper (minified name b.a_2), which is not
 * served. Ads are not rebuilt: every load reports to its listener, on the main thread, that there
 * is no ad, so there is never one to show.
 */
public class a_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private b_2 listener;

    public a_2() {
    }

    /**
     * Loads an ad for the three placement ids and reports the result to the listener.
     */
    public void a(Context context, String firstId, String secondId, String thirdId, b_2 listener) {
        this.listener = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Nothing reports once the helper is destroyed.
                if (a_2.this.listener != null) {
                    a_2.this.listener.a("no ad");
                }
            }
        });
    }

    /**
     * Shows the loaded ad. No ad is ever loaded, so nothing is shown.
     */
    public void b() {
    }

    /**
     * Destroys the helper: the listener hears nothing more.
     */
    public void a() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
