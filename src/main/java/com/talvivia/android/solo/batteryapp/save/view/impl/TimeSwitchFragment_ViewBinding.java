/*
 * Finds the RecyclerView with id time_switch_recycler_view under the root view and stores it in
 * TimeSwitchFragment's mRecyclerView, throwing if it is missing or of another type. unbind nulls
 * the field and throws if it is called a second time.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class TimeSwitchFragment_ViewBinding implements Unbinder {
  private TimeSwitchFragment target;

  public TimeSwitchFragment_ViewBinding(TimeSwitchFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.time_switch_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TimeSwitchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
