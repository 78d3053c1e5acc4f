/*
 * Defers ModeSettingFragment$1's sendChangeStingIntent into a Runnable: create captures that
 * object, and each run call invokes the method on it.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

final class ModeSettingRunnable implements Runnable {
  private final ModeSettingFragment$1 fragment;

  private ModeSettingRunnable(ModeSettingFragment$1 fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(ModeSettingFragment$1 fragment) {
    return new ModeSettingRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.sendChangeStingIntent();
  }
}
