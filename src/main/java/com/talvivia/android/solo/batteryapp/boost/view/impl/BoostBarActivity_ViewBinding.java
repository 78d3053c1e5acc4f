/*
 * Binds the views of the activity's layout into its fields and attaches the click handlers. It
 * keeps the target and the two clicked views so that unbind can undo every assignment. Unbind may
 * run only once.
 */
package com.talvivia.android.solo.batteryapp.boost.view.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.widget.BlackHoleView;

/**
 * Fills BoostBarActivity's view fields from activity_boost_bar and wires its two click handlers;
 * ButterKnife.bind finds this class by name.
 */
public final class BoostBarActivity_ViewBinding implements Unbinder {
  private BoostBarActivity target;
  /**
   * The clicked views are kept here because unbind must remove their listeners after the target's
   * fields are cleared.
   */
  private View closeImg;
  private View moreTv;

  public BoostBarActivity_ViewBinding(final BoostBarActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The quoted text names the field in
    // that error.
    target.mBlackHoleView = Utils.findRequiredViewAsType(source, R.id.boost_bar_clean_layout, "field 'mBlackHoleView'", BlackHoleView.class);
    target.mBoostLayout = Utils.findRequiredViewAsType(source, R.id.boost_bar_layout, "field 'mBoostLayout'", ViewGroup.class);
    target.mFinishLayout = Utils.findRequiredViewAsType(source, R.id.boost_bar_finish_layout, "field 'mFinishLayout'", ViewGroup.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.boost_bar_finish_result_title_tv, "field 'mTitleTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.boost_bar_finish_result_desc_tv, "field 'mDescTv'", TextView.class);
    target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.boost_bar_finish_result_ad_layout, "field 'mAdLayout'", FrameLayout.class);
    // One lookup serves both the field and the click. castView then checks the type against
    // ImageView.
    View view = Utils.findRequiredView(source, R.id.boost_bar_finish_close_img, "field 'mAdCloseImg' and method 'clickAdClose'");
    target.mAdCloseImg = Utils.castView(view, R.id.boost_bar_finish_close_img, "field 'mAdCloseImg'", ImageView.class);
    this.closeImg = view;
    // The debouncing listener drops quick repeat clicks, so clickAdClose runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdClose(p0);
      }
    });
    // This view gets a handler but no field, so moreTv is the only reference to it.
    view = Utils.findRequiredView(source, R.id.boost_bar_finish_more_tv, "method 'clickMore'");
    this.moreTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMore(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BoostBarActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBlackHoleView = null;
    target.mBoostLayout = null;
    target.mFinishLayout = null;
    target.mTitleTv = null;
    target.mDescTv = null;
    target.mAdLayout = null;
    target.mAdCloseImg = null;

    // The anonymous listeners capture the activity. Removing them stops the views from holding it
    // after unbinding.
    closeImg.setOnClickListener(null);
    closeImg = null;
    moreTv.setOnClickListener(null);
    moreTv = null;
  }
}
