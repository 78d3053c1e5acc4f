/*
 * Ties ChargeRecordBriefActivity's toolbar and its two count TextViews to views found by id under
 * the root view. unbind clears them again and may run only once.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class ChargeRecordBriefActivity_ViewBinding implements Unbinder {
  private ChargeRecordBriefActivity target;

  @UiThread
  public ChargeRecordBriefActivity_ViewBinding(ChargeRecordBriefActivity target, View source) {
    this.target = target;

    // Each call throws when the id is absent or the view has another class, so layout errors show
    // up as soon as the activity binds.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNormalCounts = Utils.findRequiredViewAsType(source, R.id.tv_normal_counts, "field 'mNormalCounts'", TextView.class);
    target.mSafeCounts = Utils.findRequiredViewAsType(source, R.id.tv_safe_counts, "field 'mSafeCounts'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChargeRecordBriefActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so activity code still running must not touch them.
    target.mToolbar = null;
    target.mNormalCounts = null;
    target.mSafeCounts = null;
  }
}
