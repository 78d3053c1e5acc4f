package com.talvivia.android.solo.batteryapp.powerprotect.widget;

import android.animation.ValueAnimator;

/**
 * Forwards every animation frame to LoadingTextView.updateDots, together with the view and the dot
 * count fixed at creation.
 */
final class LoadingTextUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  private final LoadingTextView view;
  private final int dotCount;

  private LoadingTextUpdateListener(LoadingTextView view, int i) {
            this.view = view;
            this.dotCount = i;
  }

  public static ValueAnimator.AnimatorUpdateListener create(LoadingTextView view, int i) {
            return new LoadingTextUpdateListener(view, i);
  }

  @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {
    LoadingTextView.updateDots(this.view, dotCount, valueAnimator);
  }
}
