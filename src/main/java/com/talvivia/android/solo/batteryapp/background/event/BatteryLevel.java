/*
 * Carries one integer battery level, fixed at construction since there is no setter.
 */
package com.talvivia.android.solo.batteryapp.background.event;

public class BatteryLevel {
    private int level;

    public BatteryLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
