package com.talvivia.android.solo.batteryapp.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talvivia.android.boostlibrary.util.ClickPerformer;

/**
 * Brings the user back from the accessibility settings: once start has been called, it watches
 * (through Poller, for at most two minutes or until the screen goes off) for the boost
 * accessibility service to be turned on, and then reopens the screen that attached itself last.
 */
public class BoostStarter {
    private static BoostStarter instance;

    private final Poller poller = new Poller();
    private Class<? extends Activity> target;

    private BoostStarter() {
    }

    public static synchronized BoostStarter getInstance() {
        if (instance == null) {
            instance = new BoostStarter();
        }
        return instance;
    }

    /**
     * Called by the deep-boost screen when it is shown: it becomes the screen to return to, and a
     * watch still running is no longer needed.
     */
    public void attach(Activity activity) {
        target = activity.getClass();
        poller.stop();
    }

    public void start(final Context context) {
        final Context appContext = context.getApplicationContext();
        poller.start(appContext, new Runnable() {
            @Override
            public void run() {
                if (ClickPerformer.hasPermission(appContext)) {
                    poller.stop();
                    if (target != null) {
                        Intent intent = new Intent(appContext, target);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        appContext.startActivity(intent);
                    }
                }
            }
        });
    }
}
