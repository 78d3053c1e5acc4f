/*
 * Binds and unbinds the view fields of BoostActivity. The constructor looks up each id in the
 * given root view and assigns it to the matching field, and unbind sets all ten fields back to
 * null. Utils.findRequiredView and findRequiredViewAsType throw IllegalStateException when a view
 * is missing, so the layout must contain every id.
 */
package com.talvivia.android.solo.batteryapp.boost.view.impl;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public final class BoostActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private BoostActivity target;

  public BoostActivity_ViewBinding(BoostActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.power_scan_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCircleView = Utils.findRequiredViewAsType(source, R.id.boost_circle_progress, "field 'mCircleView'", ImageView.class);
    target.mTimeLeftBeforeHour = Utils.findRequiredViewAsType(source, R.id.boost_power_time_left_before_hour, "field 'mTimeLeftBeforeHour'", TextView.class);
    target.mTimeLeftBeforeMinute = Utils.findRequiredViewAsType(source, R.id.boost_power_time_left_before_minute, "field 'mTimeLeftBeforeMinute'", TextView.class);
    // Looked up as plain View, matching the field type, so no cast is checked for this field or
    // mProgressContainer.
    target.mBoostRootView = Utils.findRequiredView(source, R.id.boost_root_view, "field 'mBoostRootView'");
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", ViewGroup.class);
    target.mProgressContainer = Utils.findRequiredView(source, R.id.power_scan_progress_container, "field 'mProgressContainer'");
    target.mPowerScanStatus = Utils.findRequiredViewAsType(source, R.id.power_scan_status, "field 'mPowerScanStatus'", TextView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BoostActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mCircleView = null;
    target.mTimeLeftBeforeHour = null;
    target.mTimeLeftBeforeMinute = null;
    target.mBoostRootView = null;
    target.mRootView = null;
    target.mProgressContainer = null;
    target.mPowerScanStatus = null;
    target.mFrameLayout = null;
  }
}
