/*
 * Sends each event name and parameter map to AppsFlyer first and then to UMADplus, passing the
 * application object as context. Callers get the one shared instance through getInstance(), typed
 * as EventTracker.
 */
package com.talvivia.android.solo.batteryapp.analytics;

import com.appsflyer.AppsFlyerLib;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;

import java.util.Map;

/**
 * Lazily created singleton; every event sent through it reaches AppsFlyer and UMADplus.track.
 */
public class AnalyticsTracker implements EventTracker {

    /**
     * Volatile, so a thread that skips the lock in getInstance() still sees a fully built object;
     * the inner null check stops two racing threads from each creating one.
     */
    private static volatile EventTracker instance = null;

    private AnalyticsTracker() {
    }

    public static EventTracker getInstance() {
        if (instance == null) {
            synchronized (AnalyticsTracker.class) {
                if (instance == null) {
                    instance = new AnalyticsTracker();
                }
            }
        }
        return instance;
    }

    @Override
    public void logEvent(String eventName, Map<String, Object> params) {
        AppsFlyerLib.getInstance().trackEvent(SoloBatteryApplication.getInstance(),
                eventName,
                params);

        com.umeng.analytics.dplus.UMADplus.track(SoloBatteryApplication.getInstance(), eventName, params);
    }
}
