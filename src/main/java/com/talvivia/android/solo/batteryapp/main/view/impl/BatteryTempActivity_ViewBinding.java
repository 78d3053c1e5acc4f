/*
 * Connects BatteryTempActivity's six view fields to views found by id under a root view, and
 * releases them in unbind. The fields are usable only between the constructor and unbind, which
 * nulls them all and may be called only once.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.widget.FanView;

public class BatteryTempActivity_ViewBinding implements Unbinder {
  private BatteryTempActivity target;

  @UiThread
  public BatteryTempActivity_ViewBinding(BatteryTempActivity target, View source) {
    this.target = target;

    // Toolbar, FanView, TextView and FrameLayout fields are looked up with a class check, so an id
    // whose view has another class throws here.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFanView = Utils.findRequiredViewAsType(source, R.id.battery_cooling_fanview, "field 'mFanView'", FanView.class);
    target.mTemperature = Utils.findRequiredViewAsType(source, R.id.battery_temp_temperature, "field 'mTemperature'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.battery_temp_unit, "field 'mUnit'", TextView.class);
    // Bound as a plain View without a class check, matching the View-typed field.
    target.mCoolingRootView = Utils.findRequiredView(source, R.id.battery_temp_cooling_root_view, "field 'mCoolingRootView'");
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'mFrameLayout'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BatteryTempActivity target = this.target;
    // Stops a repeated unbind, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mFanView = null;
    target.mTemperature = null;
    target.mUnit = null;
    target.mCoolingRootView = null;
    target.mFrameLayout = null;
  }
}
