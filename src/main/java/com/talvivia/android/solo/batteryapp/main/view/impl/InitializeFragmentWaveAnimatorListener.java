package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.talvivia.android.solo.batteryapp.common.widget.WaveLoadingView;

/**
 * Holds the wave and text views, not the fragment. Each animation frame sets the water level and
 * the percentage text from the animated percentage.
 */
final class InitializeFragmentWaveAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  private final WaveLoadingView waveView;

  private final TextView textView;

  private InitializeFragmentWaveAnimatorListener(WaveLoadingView waveView, TextView textView) {
    this.waveView = waveView;
    this.textView = textView;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    Float animatedValue = (Float) animation.getAnimatedValue();
    waveView.setWaterLevelRatio(animatedValue * 1.0F / 100.0F);
    textView.setText(String.valueOf(animatedValue.intValue()));
  }

  public static ValueAnimator.AnimatorUpdateListener create(WaveLoadingView waveView, TextView textView) {
    return new InitializeFragmentWaveAnimatorListener(waveView, textView);
  }
}
