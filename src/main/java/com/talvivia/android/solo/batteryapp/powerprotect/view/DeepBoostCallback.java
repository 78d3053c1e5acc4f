/*
 * Callback for a deep boost: report the saved time, then finish.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.view;

public interface DeepBoostCallback {

    void showDeepBoostTime(String saveTime);

    void finishBoost();
}
