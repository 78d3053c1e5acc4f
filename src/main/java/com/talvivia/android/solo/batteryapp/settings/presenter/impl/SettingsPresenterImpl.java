/*
 * Serves the settings screen by forwarding every setting read and write straight to the injected
 * SettingsModel, which holds all the state. The presenter keeps no copies, so each getter returns
 * whatever the model currently stores. When started, it copies the three stored switch states into
 * the attached SettingsView. The update check is handed to the model together with the caller's
 * callback, which later receives the outcome.
 */
package com.talvivia.android.solo.batteryapp.settings.presenter.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.common.widget.TemperatureDialogFragment;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;
import com.talvivia.android.solo.batteryapp.settings.presenter.SettingsPresenter;
import com.talvivia.android.solo.batteryapp.settings.view.SettingsView;

import javax.inject.Inject;

public final class SettingsPresenterImpl
  extends BasePresenter<SettingsView>
  implements SettingsPresenter
{
  /**
   * This model is the only store for every setting; it is set once by injection and never
   * replaced.
   */
  private final SettingsModel model;
  
  @Inject
  public SettingsPresenterImpl(SettingsModel model)
  {
    this.model = model;
  }
  
  @Override
  public void destroy()
  {
    super.destroy();
  }
  
  // Pushes the stored switch states to the attached view.
  public void refreshView()
  {
    // Nothing happens while no view is attached. The activity's setters call setChecked on its
    // switches. So if a stored value differs from what a switch currently shows, that switch's
    // checked handler also fires, which saves the value again and runs its side effects.
    if (this.view != null)
    {
      this.view.setFastChargingChecked(isLockEnabled());
      this.view.setNotificationBarChecked(isSavePowerNotificationEnabled());
      this.view.setChargeCompleteChecked(isChargeCompleteNotificationEnabled());
    }
  }
  
  @Override
  public boolean isLockEnabled()
  {
    return this.model.isLockEnabled();
  }
  
  @Override
  public void setLockEnabled(boolean state)
  {
    this.model.setLockEnabled(state);
  }
  
  @Override
  public boolean isSavePowerNotificationEnabled()
  {
    return this.model.isSavePowerNotificationEnabled();
  }
  
  @Override
  public void setSavePowerNotificationEnabled(boolean state)
  {
    this.model.setSavePowerNotificationEnabled(state);
  }
  
  @Override
  public boolean isChargeCompleteNotificationEnabled()
  {
    return this.model.isChargeCompleteNotificationEnabled();
  }
  
  @Override
  public void setChargeCompleteNotificationEnabled(boolean state)
  {
    this.model.setChargeCompleteNotificationEnabled(state);
  }
  
  @Override
  public void fetchContent(SettingsModel.ContentCallback callback)
  {
    // This starts a fetch; the result comes back through the callback.
    this.model.fetchContent(callback);
  }
  
  @Override
  public void start()
  {
    super.start();
    // This runs after the base start, so the switches are refreshed every time the presenter
    // starts, not only on the first start.
    refreshView();
  }
  
  @Override
  public boolean isBatteryManualGuideEnabled()
  {
    return this.model.isBatteryManualGuideEnabled();
  }
  
  @Override
  public TemperatureDialogFragment.TemperatureUnit getTemperatureUnit()
  {
    return this.model.getTemperatureUnit();
  }
  
  @Override
  public void setTemperatureUnit(TemperatureDialogFragment.TemperatureUnit unit)
  {
    this.model.setTemperatureUnit(unit);
  }
}
