/*
 * Stateless, shared axis label formatter that prints a value as a whole percent and leaves zero
 * blank.
 */
package com.talvivia.android.solo.batteryapp.main.holder;

import com.github.mikephil.charting.c.d_2;

final class AxisPercentFormatter implements d_2 {
    private static final AxisPercentFormatter instance = new AxisPercentFormatter();

    private AxisPercentFormatter() {
    }

    public static d_2 getInstance() {
        return instance;
    }

    @Override
    public String a(float value, com.github.mikephil.charting.components.a_2 axis) {
        // The cast truncates toward zero, so 57.8 becomes "57%".
        return value == 0 ? "" : String.valueOf((int) value) + "%";
    }
}
