/*
 * Runnable that calls the activity's stopBoost; the activity posts it 2500 ms after a deep boost
 * result appears.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.view.impl;

final class FinishBoostRunnable implements Runnable {
  private final PowerProtectActivity activity;

  private FinishBoostRunnable(PowerProtectActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(PowerProtectActivity activity) {
    return new FinishBoostRunnable(activity);
  }

  @Override
  public void run() {
    activity.stopBoost();
  }
}
