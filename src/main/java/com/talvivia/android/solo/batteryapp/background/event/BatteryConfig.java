package com.talvivia.android.solo.batteryapp.background.event;

/**
 * Setters return this so calls can be chained, e.g. new
 * BatteryConfig().setLevel(50).setVisible(true).
 */
public class BatteryConfig {
    /**
     * -1 means unset. setLevel(-1) restores that state, so getLevelOrMax reports 100 again.
     */
    private int level = -1;
    private float threshold = 25.0f;
    private double ratio = 4.3d;
    private int count = 1;
    private int minValue;
    private int maxValue;
    private boolean enabled = true;
    private boolean visible;
    private String label = "——";

    public int getLevel() {
        return level;
    }

    // An unset level (-1) is reported as 100.
    public int getLevelOrMax() {
        return level == -1 ? 100 : level;
    }

    public BatteryConfig setLevel(int level) {
        this.level = level;
        return this;
    }

    public float getThreshold() {
        return threshold;
    }

    public BatteryConfig setThreshold(float threshold) {
        this.threshold = threshold;
        return this;
    }

    public double getRatio() {
        return ratio;
    }

    public BatteryConfig setRatio(double ratio) {
        this.ratio = ratio;
        return this;
    }

    public BatteryConfig setCount(int count) {
        this.count = count;
        return this;
    }

    public int getMinValue() {
        return minValue;
    }

    public BatteryConfig setMinValue(int minValue) {
        this.minValue = minValue;
        return this;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public BatteryConfig setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public BatteryConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isVisible() {
        return visible;
    }

    public BatteryConfig setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public BatteryConfig setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getLabel() {
        return label;
    }
}
