package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.animation.ValueAnimator;

import java.util.Locale;

/**
 * Shows every animation frame's temperature, to one decimal, on the held activity.
 * Built only through create.
 */
final class BatteryTempActivityAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  private final BatteryTempActivity activity;

  private BatteryTempActivityAnimatorListener(BatteryTempActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    activity.mTemperature.setText(String.format(Locale.ENGLISH, "%.1f", animation.getAnimatedValue()));
  }

  public static ValueAnimator.AnimatorUpdateListener create(BatteryTempActivity activity) {
    return new BatteryTempActivityAnimatorListener(activity);
  }
}
