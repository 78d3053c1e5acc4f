/*
 * Runnable posted 1500 ms after a deep boost result appears; it calls onResultShown, which shows
 * the result ad and clears the boosting flag.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.view.impl;

final class ResetResultRunnable implements Runnable {
  private final PowerProtectActivity activity;

  private ResetResultRunnable(PowerProtectActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(PowerProtectActivity activity) {
    return new ResetResultRunnable(activity);
  }

  @Override
  public void run() {
    PowerProtectActivity.onResultShown(activity);
  }
}
