/*
 * Binds BatteryTemperatureActivity's toolbar field and routes clicks on the try-now view to its
 * onClick. It keeps that view so unbind can detach the listener again.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class BatteryTemperatureActivity_ViewBinding implements Unbinder {
  private BatteryTemperatureActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View tryNowView;

  @UiThread
  public BatteryTemperatureActivity_ViewBinding(BatteryTemperatureActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_try_now, "method 'onClick'");
    tryNowView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open the cooling
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    BatteryTemperatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    // Removing the listener drops the view's reference back to the activity through the anonymous
    // class.
    tryNowView.setOnClickListener(null);
    tryNowView = null;
  }
}
