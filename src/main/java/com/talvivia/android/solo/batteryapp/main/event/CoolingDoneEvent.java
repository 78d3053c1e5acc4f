package com.talvivia.android.solo.batteryapp.main.event;

/**
 * Posted when the cooling screen has finished cooling down the phone.
 */
public class CoolingDoneEvent {
}
