/*
 * Wires a BatteryStatusFragment's five TextView fields to views found by id under a given root
 * view, then clears them again. The constructor does every lookup at once, and unbind is the
 * single release point, allowed only once.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class BatteryStatusFragment_ViewBinding implements Unbinder {
  private BatteryStatusFragment target;

  @UiThread
  public BatteryStatusFragment_ViewBinding(BatteryStatusFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView. A layout
    // that drops one of these ids therefore fails here at bind time, not later on first use.
    target.mTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'mTemperature'", TextView.class);
    target.mVoltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'mVoltage'", TextView.class);
    target.mCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'mCapacity'", TextView.class);
    target.mTotalCapacity = Utils.findRequiredViewAsType(source, R.id.tv_total_capacity, "field 'mTotalCapacity'", TextView.class);
    target.mTechnology = Utils.findRequiredViewAsType(source, R.id.tv_technology, "field 'mTechnology'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BatteryStatusFragment target = this.target;
    // A second unbind ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTemperature = null;
    target.mVoltage = null;
    target.mCapacity = null;
    target.mTotalCapacity = null;
    target.mTechnology = null;
  }
}
