/*
 * Carries one integer temperature value, set in the constructor and read-only afterwards.
 */
package com.talvivia.android.solo.batteryapp.background.event;

public class BatteryTemperature {
    private int value;

    public BatteryTemperature(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
