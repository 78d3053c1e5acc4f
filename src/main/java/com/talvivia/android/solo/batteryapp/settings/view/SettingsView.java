package com.talvivia.android.solo.batteryapp.settings.view;

/**
 * Receives the presenter's lock, save power notification and charge complete notification states,
 * in that order.
 */
public abstract interface SettingsView
{
  public abstract void setFastChargingChecked(boolean checked);
  
  public abstract void setNotificationBarChecked(boolean checked);
  
  public abstract void setChargeCompleteChecked(boolean checked);
}
