package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.animation.ValueAnimator;

/**
 * Sends every animation frame to BatteryTempActivity's static handler with the held activity.
 * Built only through create.
 */
final class BatteryTempActivityAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  private final BatteryTempActivity activity;

  private BatteryTempActivityAnimatorListener(BatteryTempActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    BatteryTempActivity.onTemperatureAnimationUpdate(activity, animation);
  }

  public static ValueAnimator.AnimatorUpdateListener create(BatteryTempActivity activity) {
    return new BatteryTempActivityAnimatorListener(activity);
  }
}
