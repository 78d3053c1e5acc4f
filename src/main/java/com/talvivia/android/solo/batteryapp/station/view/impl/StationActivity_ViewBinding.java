/*
 * Binds StationActivity's view fields and click handlers to a layout root, and later clears them
 * again. The constructor looks up each required view by id and fails if one is missing or has the
 * wrong type. The four task rows get debouncing listeners that call share, feedBack, score and
 * recommend. unbind() can run only once: it clears target first, so a second call throws
 * IllegalStateException, and then it nulls the fields and detaches the listeners.
 */
package com.talvivia.android.solo.batteryapp.station.view.impl;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public final class StationActivity_ViewBinding implements Unbinder {
  private StationActivity target;

  /**
   * The row views are kept so unbind() can remove their listeners.
   */
  private View shareItem;

  private View feedbackItem;

  private View scoreItem;

  private View recommendItem;

  public StationActivity_ViewBinding(final StationActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", ImageView.class);
    target.mFeedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'mFeedback'", ImageView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", ImageView.class);
    target.mRecommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'mRecommend'", ImageView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.station_progress, "field 'mProgress'", ImageView.class);
    target.mHeart = Utils.findRequiredViewAsType(source, R.id.station_heart, "field 'mHeart'", ImageView.class);
    target.mComplete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'mComplete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_item, "method 'share'");
    shareItem = view;
    // DebouncingOnClickListener ignores clicks that arrive before the current one has been handled
    // on the main thread, so a double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_item, "method 'feedBack'");
    feedbackItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.score_item, "method 'score'");
    scoreItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.score();
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_item, "method 'recommend'");
    recommendItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recommend();
      }
    });
  }

  @Override
  public void unbind() {
    StationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call is caught by the check above.
    this.target = null;

    target.mToolbar = null;
    target.mShare = null;
    target.mFeedback = null;
    target.mScore = null;
    target.mRecommend = null;
    target.mProgress = null;
    target.mHeart = null;
    target.mComplete = null;

    // The anonymous listeners capture target, so detaching them stops the row views from holding
    // on to the activity.
    shareItem.setOnClickListener(null);
    shareItem = null;
    feedbackItem.setOnClickListener(null);
    feedbackItem = null;
    scoreItem.setOnClickListener(null);
    scoreItem = null;
    recommendItem.setOnClickListener(null);
    recommendItem = null;
  }
}
