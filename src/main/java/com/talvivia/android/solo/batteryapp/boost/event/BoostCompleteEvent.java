package com.talvivia.android.solo.batteryapp.boost.event;

/**
 * Posted on the EventBus when a boost (normal, shortcut or deep) has finished, so the battery bar
 * and the home screen refresh.
 */
public class BoostCompleteEvent {

    public BoostCompleteEvent() {
    }
}
