/*
 * Runnable posted 500 ms after a deep boost result appears; it calls restartActivity, which sends
 * the activity's own intent with clear-top flags.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.view.impl;

final class RestartActivityRunnable implements Runnable {
  private final PowerProtectActivity activity;

  private RestartActivityRunnable(PowerProtectActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(PowerProtectActivity activity) {
    return new RestartActivityRunnable(activity);
  }

  @Override
  public void run() {
    activity.restartActivity();
  }
}
