package com.talvivia.android.solo.batteryapp.main.view;

/**
 * Receives the charge counts of the chosen day: index 0 is the normal count, index 1 the safe one.
 */
public interface ChargeSpeedView {
    void setResultTexts(String[] results);
}
