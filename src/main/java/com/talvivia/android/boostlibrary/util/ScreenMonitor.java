/*
 * One instance is registered at runtime for screen-off and close-system-dialogs broadcasts, and
 * passes the matching ones to whichever listener was given last. Calling register again swaps the
 * listener without registering a second time. unregister drops both the registration and the
 * listener.
 */
package com.talvivia.android.boostlibrary.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells a listener when the screen goes off, and when Home is pressed (the system closes its
 * dialogs with the reason "homekey").
 */
public class ScreenMonitor extends BroadcastReceiver {
    private static final String EXTRA_REASON = "reason";
    private static final String REASON_HOME_KEY = "homekey";
    private ScreenListener listener;
    /**
     * Guards registerReceiver and unregisterReceiver so each runs once per pairing; Android throws
     * when unregistering a receiver that is not registered.
     */
    private boolean registered;

    public ScreenMonitor() {
    }

    public void register(Context context, ScreenListener listener) {
        this.listener = listener;
        if (!registered) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            context.registerReceiver(this, filter);
            registered = true;
        }
    }

    public void unregister(Context context) {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
        listener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast already queued when unregister ran finds no listener here and is dropped.
        if (listener == null) {
            return;
        }
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            listener.onScreenOff();
        } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && REASON_HOME_KEY.equals(intent.getStringExtra(EXTRA_REASON))) {
            // Any other reason, or none, is ignored.
            listener.onHomePressed();
        }
    }

    /**
     * Both do nothing unless overridden.
     */
    public interface ScreenListener {
        default void onHomePressed() {
        }

        default void onScreenOff() {
        }
    }
}
