package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.c.d_2;

/**
 * Stand-in for MPAndroidChart's components.AxisBase (not served) under its minified name.
 * Minified members: a(boolean) setDrawGridLines, b(boolean) setDrawAxisLine, d(boolean)
 * setDrawLabels, a(int) setGridColor, a(float) setAxisMinimum, b(float) setAxisMaximum,
 * a(int, boolean) setLabelCount, a(d_2) setValueFormatter.
 */
public abstract class a_2 extends ComponentBase {

    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private int gridColor = Color.GRAY;
    private float minimum = Float.NaN;
    private float maximum = Float.NaN;
    private int labelCount = 6;
    private d_2 formatter;

    public void a(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void b(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public void d(boolean enabled) {
        this.drawLabels = enabled;
    }

    public void a(int color) {
        this.gridColor = color;
    }

    public void a(float minimum) {
        this.minimum = minimum;
    }

    public void b(float maximum) {
        this.maximum = maximum;
    }

    /**
     * The stand-in always spreads the labels evenly from the minimum to the maximum, as MPAndroidChart
     * does when forced.
     */
    public void a(int count, boolean force) {
        this.labelCount = count;
    }

    public void a(d_2 formatter) {
        this.formatter = formatter;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public int getGridColor() {
        return gridColor;
    }

    /**
     * NaN when no minimum was set; the chart then uses the data's.
     */
    public float getAxisMinimum() {
        return minimum;
    }

    public float getAxisMaximum() {
        return maximum;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public String getFormattedLabel(float value) {
        return formatter == null ? String.valueOf(value) : formatter.a(value, this);
    }
}
