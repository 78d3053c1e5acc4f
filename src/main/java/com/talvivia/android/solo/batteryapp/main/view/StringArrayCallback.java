/*
 * Callback that receives an array of strings once they have been loaded.
 */
package com.talvivia.android.solo.batteryapp.main.view;

public interface StringArrayCallback {

    void onStringsLoaded(String[] array);
}
