package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's data.Entry (not served): one point. i() is getX.
 */
public class Entry {

    final float x;
    final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float i() {
        return x;
    }
}
