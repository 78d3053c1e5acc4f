/*
 * Connects TimeSwitchListActivity's view fields and its add-plan click handler to a view
 * hierarchy, and undoes this in unbind. The constructor looks up each required view by id and
 * fails with a message naming the field when one is missing. It routes add_custom_mode clicks
 * through a debouncing listener, which drops rapid repeat clicks, to onClickAddPlan. unbind may
 * run only once.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class TimeSwitchListActivity_ViewBinding implements Unbinder {
  private TimeSwitchListActivity target;

  /**
   * Holds the add_custom_mode view so that unbind can detach its click listener.
   */
  private View addPlanClickListener;

  public TimeSwitchListActivity_ViewBinding(final TimeSwitchListActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.time_switch_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.noScheduledPlansView = Utils.findRequiredView(source, R.id.no_scheduled_plans_view, "field 'noScheduledPlansView'");
    view = Utils.findRequiredView(source, R.id.add_custom_mode, "method 'onClickAddPlan'");
    addPlanClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddPlan(v);
      }
    });
  }

  @Override
  public void unbind() {
    TimeSwitchListActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.noScheduledPlansView = null;

    addPlanClickListener.setOnClickListener(null);
    addPlanClickListener = null;
  }
}
