/*
 * A Runnable, built only through create, whose run calls hideSplash on the MainActivity it has
 * held since construction.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

final class MainActivityRunnable implements Runnable {
  private final MainActivity activity;

  private MainActivityRunnable(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.hideSplash();
  }

  public static Runnable create(MainActivity activity) {
    return new MainActivityRunnable(activity);
  }
}
