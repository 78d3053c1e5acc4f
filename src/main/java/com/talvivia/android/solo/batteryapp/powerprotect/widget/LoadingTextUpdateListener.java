package com.talvivia.android.solo.batteryapp.powerprotect.widget;

import android.animation.ValueAnimator;

/**
 * Sets the view's text to the string resource fixed at creation with the frame's dots, as
 * LoadingTextView.startLoading does.
 */
final class LoadingTextUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  private final LoadingTextView view;
  private final int stringResourceId;

  private LoadingTextUpdateListener(LoadingTextView view, int i) {
            this.view = view;
            this.stringResourceId = i;
  }

  public static ValueAnimator.AnimatorUpdateListener create(LoadingTextView view, int i) {
            return new LoadingTextUpdateListener(view, i);
  }

  @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {
    view.setText(view.getContext().getString(stringResourceId,
            view.getDots((Integer) valueAnimator.getAnimatedValue())));
  }
}
