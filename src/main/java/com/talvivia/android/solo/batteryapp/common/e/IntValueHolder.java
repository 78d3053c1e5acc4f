/*
 * Holds an int set at construction; subclasses may change the protected value.
 */
package com.talvivia.android.solo.batteryapp.common.e;

public class IntValueHolder {
    protected int value;

    public IntValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
