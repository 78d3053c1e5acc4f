/*
 * Declares an empty CardSource type, bound by BatteryMainModule to CardSourceImpl.
 */
package com.talvivia.android.solo.batteryapp.main.data2;

public interface CardSource {
}
