package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's components.YAxis (not served) under its minified name.
 */
public class i extends a_2 {
}
