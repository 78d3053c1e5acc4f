package com.github.mikephil.charting.c;

import com.github.mikephil.charting.components.a_2;

/**
 * Stand-in for MPAndroidChart's formatter.IAxisValueFormatter (not served) under its minified
 * name: a(value, axis) is getFormattedValue.
 */
public interface d_2 {
    String a(float value, a_2 axis);
}
