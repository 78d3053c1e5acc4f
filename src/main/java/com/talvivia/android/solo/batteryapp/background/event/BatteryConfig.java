/*
 * Mutable holder for one battery reading. Every setter returns this, so a reading can be filled in
 * one chained expression. Each field keeps its starting value until set: level -1, temperature
 * 25.0, voltage 4.3, status 1, charging true, and a dash string for technology.
 */
package com.talvivia.android.solo.batteryapp.background.event;

public class BatteryConfig {
    /**
     * getLevel returns the stored value as is, including -1; a real reading of 0 stays 0 in both
     * level getters.
     */
    private int level = -1;
    private float temperature = 25.0f;
    private double voltage = 4.3d;
    private int status = 1;
    private int plugged;
    /**
     * plugged and scale start at 0 and visible at false, as Java field defaults.
     */
    private int scale;
    private boolean charging = true;
    private boolean visible;
    private String technology = "——";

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

    public float getTemperature() {
        return temperature;
    }

    public BatteryConfig setTemperature(float temperature) {
        this.temperature = temperature;
        return this;
    }

    public double getVoltage() {
        return voltage;
    }

    public BatteryConfig setVoltage(double voltage) {
        this.voltage = voltage;
        return this;
    }

    public BatteryConfig setStatus(int status) {
        this.status = status;
        return this;
    }

    public int getPlugged() {
        return plugged;
    }

    public BatteryConfig setPlugged(int plugged) {
        this.plugged = plugged;
        return this;
    }

    public int getScale() {
        return scale;
    }

    public BatteryConfig setScale(int scale) {
        this.scale = scale;
        return this;
    }

    public BatteryConfig setCharging(boolean charging) {
        this.charging = charging;
        return this;
    }

    public boolean isVisible() {
        return visible;
    }

    public BatteryConfig setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public BatteryConfig setTechnology(String technology) {
        this.technology = technology;
        return this;
    }

    public String getTechnology() {
        return technology;
    }
}
