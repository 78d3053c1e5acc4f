package com.shuffle.sdk.ads.core.giftbox.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Shuffle SDK's gift-box ad loader, which is not served. Ads are not rebuilt:
 * every load reports, on the main thread, that there is no gift box.
 */
public class GiftBoxLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GiftBoxListener listener;

    public GiftBoxLoader() {
    }

    public void load(Context context, String firstId, String secondId, String thirdId, GiftBoxListener listener) {
        this.listener = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Nothing reports once the load is cancelled or released.
                if (GiftBoxLoader.this.listener != null) {
                    GiftBoxLoader.this.listener.onError("no gift box");
                }
            }
        });
    }

    public void cancel() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    public void release() {
        cancel();
    }
}
