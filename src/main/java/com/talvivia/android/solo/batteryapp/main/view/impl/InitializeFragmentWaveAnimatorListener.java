package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.talvivia.android.solo.batteryapp.common.widget.WaveLoadingView;

/**
 * Holds the wave and text views, not the fragment. Each animation frame passes both, with the
 * animator, to InitializeFragment.updateWaveAnimation.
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
    InitializeFragment.updateWaveAnimation(waveView, textView, animation);
  }

  public static ValueAnimator.AnimatorUpdateListener create(WaveLoadingView waveView, TextView textView) {
    return new InitializeFragmentWaveAnimatorListener(waveView, textView);
  }
}
