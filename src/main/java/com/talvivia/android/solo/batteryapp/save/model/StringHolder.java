/*
 * Mutable holder for a single String value, set through setValue.
 */
package com.talvivia.android.solo.batteryapp.save.model;

public class StringHolder {
    private String value;

    public void setValue(String value) {
        this.value = value;
    }

}
