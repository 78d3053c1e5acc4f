/*
 * Binds BatteryHealthChargeActivity's toolbar and attaches a debounced click listener on
 * iv_health_charger that forwards the tapped view to onClickHealthCharger. unbind clears the
 * toolbar field and removes that listener.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class BatteryHealthChargeActivity_ViewBinding implements Unbinder {
  private BatteryHealthChargeActivity target;

  private View viewHealthCharger;

  public BatteryHealthChargeActivity_ViewBinding(final BatteryHealthChargeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    // A missing id makes this fail with a message naming the bound method.
    view = Utils.findRequiredView(source, R.id.iv_health_charger, "method 'onClickHealthCharger'");
    viewHealthCharger = view;
    // Debouncing ignores rapid repeat taps, so the charge-speed screen is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHealthCharger(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BatteryHealthChargeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    viewHealthCharger.setOnClickListener(null);
    viewHealthCharger = null;
  }
}
