/*
 * Declares a single release() operation, which AdControllerImpl implements.
 */
package com.talvivia.android.solo.batteryapp.main.data2;

public interface AdController {

  void release();
}
