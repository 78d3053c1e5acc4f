/*
 * Binds BatteryNotebookActivity's toolbar and attaches a debounced click listener to each of its
 * three entries. All three call the same onClick with the tapped view, so that method can switch
 * on its id. unbind clears the toolbar field and removes the three listeners one by one.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class BatteryNotebookActivity_ViewBinding implements Unbinder {
  private BatteryNotebookActivity target;

  private View viewHowHealth;

  private View viewTemperature;

  private View viewSavePower;

  public BatteryNotebookActivity_ViewBinding(final BatteryNotebookActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    // Each entry view is kept in its own field because unbind has to remove each listener
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_how_health, "method 'onClick'");
    viewHowHealth = view;
    // Debouncing ignores rapid repeat taps, so one entry does not start its screen or log its
    // event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_temperature, "method 'onClick'");
    viewTemperature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_power, "method 'onClick'");
    viewSavePower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BatteryNotebookActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    viewHowHealth.setOnClickListener(null);
    viewHowHealth = null;
    viewTemperature.setOnClickListener(null);
    viewTemperature = null;
    viewSavePower.setOnClickListener(null);
    viewSavePower = null;
  }
}
