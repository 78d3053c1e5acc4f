/*
 * Connects SettingsActivity's fields and handlers to the views of its layout. The constructor
 * looks up each required view in source and stores the toolbar, the switches and the temperature
 * label into the activity's fields. It then installs listeners that forward to the activity:
 * checked-change listeners on the three switches and debouncing click listeners on six rows. It
 * keeps its own reference to each view that has a listener, so unbind can detach every listener
 * and clear every field it set. unbind works only once; a second call throws.
 */
package com.talvivia.android.solo.batteryapp.settings.view.impl;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public final class SettingsActivity_ViewBinding
  implements Unbinder
{
  /**
   * Cleared first in unbind and then used there to detect a second call.
   */
  private SettingsActivity target;
  /**
   * These views are held only so unbind can remove their listeners; the activity has no fields for
   * the row layouts.
   */
  private View fastChargingSwitch;
  private View notificationBarSwitch;
  private View chargeCompleteSwitch;
  private View fastChargingLayout;
  private View notificationBarLayout;
  private View chargeCompleteLayout;
  private View createShortcutLayout;
  private View updateLayout;
  private View temperatureLayout;
  
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source)
  {
    this.target = target;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field and method in that error. The same View is both cast into the field and given the
    // listener.
    View view = Utils.findRequiredView(source, R.id.setting_fast_charging_swt, "field 'mFastChargingSwt' and method 'checkedFastCharging'");
    target.mFastChargingSwt = Utils.castView(view, R.id.setting_fast_charging_swt, "field 'mFastChargingSwt'", SwitchCompat.class);
    this.fastChargingSwitch = view;
    ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
      {
        // This fires for user toggles and for any setChecked call that changes the state,
        // including the presenter's refresh and the row-tap handlers.
        target.checkedFastCharging(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_notification_bar_swt, "field 'mNotificationBarSwt' and method 'checkedNotificationBar'");
    target.mNotificationBarSwt = Utils.castView(view, R.id.setting_notification_bar_swt, "field 'mNotificationBarSwt'", SwitchCompat.class);
    this.notificationBarSwitch = view;
    ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
      {
        target.checkedNotificationBar(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_charge_complete_swt, "field 'mChargeCompleteSwt' and method 'checkedChargeComplete'");
    target.mChargeCompleteSwt = Utils.castView(view, R.id.setting_charge_complete_swt, "field 'mChargeCompleteSwt'", SwitchCompat.class);
    this.chargeCompleteSwitch = view;
    ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
      {
        target.checkedChargeComplete(isChecked);
      }
    });
    // The temperature label gets no listener, so no reference to it is kept for unbind.
    target.mTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'mTemperature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_fast_charging_layout, "method 'clickFastCharging'");
    this.fastChargingLayout = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts to the
    // main thread has run. Its flag is shared across these listeners, so this also covers taps on
    // other rows in that window.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.clickFastCharging();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_notification_bar_layout, "method 'clickNotificationBar'");
    this.notificationBarLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.clickNotificationBar();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_charge_complete_layout, "method 'clickChargeComplete'");
    this.chargeCompleteLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.clickChargeComplete();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_create_shortcut_layout, "method 'clickCreateShortcut'");
    this.createShortcutLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.clickCreateShortcut();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_update_layout, "method 'clickUpdate'");
    this.updateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.clickUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_temperature, "method 'onClickChangeTemperature'");
    this.temperatureLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        // This is the only handler that receives the clicked view.
        target.onClickChangeTemperature(v);
      }
    });
  }
  
  @Override
  public void unbind()
  {
    SettingsActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes any later call hit the check above.
    this.target = null;
    target.mToolbar = null;
    target.mFastChargingSwt = null;
    target.mNotificationBarSwt = null;
    target.mChargeCompleteSwt = null;
    target.mTemperature = null;
    ((CompoundButton)this.fastChargingSwitch).setOnCheckedChangeListener(null);
    this.fastChargingSwitch = null;
    ((CompoundButton)this.notificationBarSwitch).setOnCheckedChangeListener(null);
    this.notificationBarSwitch = null;
    ((CompoundButton)this.chargeCompleteSwitch).setOnCheckedChangeListener(null);
    this.chargeCompleteSwitch = null;
    // Removing each listener, here and on the switches above, stops later events on these views
    // from reaching the activity.
    this.fastChargingLayout.setOnClickListener(null);
    this.fastChargingLayout = null;
    this.notificationBarLayout.setOnClickListener(null);
    this.notificationBarLayout = null;
    this.chargeCompleteLayout.setOnClickListener(null);
    this.chargeCompleteLayout = null;
    this.createShortcutLayout.setOnClickListener(null);
    this.createShortcutLayout = null;
    this.updateLayout.setOnClickListener(null);
    this.updateLayout = null;
    this.temperatureLayout.setOnClickListener(null);
    this.temperatureLayout = null;
  }
}
