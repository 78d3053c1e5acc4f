/*
 * A single-method callback that receives an integer position.
 */
package com.talvivia.android.solo.batteryapp.result.holder;

public interface IntCallback {
    void onPositionChanged(int position);
}
