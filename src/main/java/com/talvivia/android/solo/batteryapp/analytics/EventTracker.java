/*
 * Receiver for named analytics events, each with a map of parameters.
 */
package com.talvivia.android.solo.batteryapp.analytics;

import java.util.Map;

public interface EventTracker {

    void logEvent(String eventName, Map<String, Object> params);

}
