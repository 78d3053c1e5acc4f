/*
 * Settings screen that mirrors the presenter's stored switch states and saves each change through
 * the presenter. Depending on the switch, a change also starts or stops BatteryService or posts a
 * BatteryLevel event. Dagger fills the presenter provider in inject, and the handlers that read or
 * save settings first check that the presenter is loaded. The temperature dialog is built once in
 * onCreate and reused. Its selection returns through onUnitSelected, and an update check returns
 * through the content callbacks, which show a dialog or a toast.
 */
package com.talvivia.android.solo.batteryapp.settings.view.impl;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.talvivia.android.lib.charging.service.BatteryService;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.background.event.BatteryLevel;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.AppUtils;
import com.talvivia.android.solo.batteryapp.common.utils.ShortcutUtils;
import com.talvivia.android.solo.batteryapp.common.widget.TemperatureDialogFragment;
import com.talvivia.android.solo.batteryapp.main.view.impl.UpdateDialogFragment;
import com.talvivia.android.solo.batteryapp.settings.di.DaggerSettingsComponent;
import com.talvivia.android.solo.batteryapp.settings.di.SettingsModule;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;
import com.talvivia.android.solo.batteryapp.settings.presenter.SettingsPresenter;
import com.talvivia.android.solo.batteryapp.settings.view.SettingsView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings screen. A switch row can be toggled by tapping the row or the switch; a row tap flips
 * the switch, and both paths end in the same checked handler.
 */
public final class SettingsActivity
  extends BaseActivity<SettingsPresenter, SettingsView>
  implements TemperatureDialogFragment.UnitCallback, SettingsModel.ContentCallback, SettingsView
{
  @BindView(R.id.common_toolbar)
  Toolbar mToolbar;
  @BindView(R.id.setting_fast_charging_swt)
  SwitchCompat mFastChargingSwt;
  @BindView(R.id.setting_notification_bar_swt)
  SwitchCompat mNotificationBarSwt;
  @BindView(R.id.setting_charge_complete_swt)
  SwitchCompat mChargeCompleteSwt;
  @Inject
  PresenterProvider<SettingsPresenter> presenterHolder;
  @BindView(R.id.tv_temperature)
  TextView mTemperature;
  /**
   * Created once in onCreate with this activity as its callback, then reused for every temperature
   * change.
   */
  private TemperatureDialogFragment temperatureDialog;
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setupToolbar();
    setupTemperatureDialog();
  }
  
  @Override
  protected void inject(AppComponent component)
  {
    // Dagger's inject fills the @Inject presenterHolder field, which getPresenter then hands to
    // the base class.
    DaggerSettingsComponent.newBuilder().setAppComponent(component).setSettingsModule(new SettingsModule()).build().inject(this);
  }
  
  @Override
  protected void afterPresenterLoaded()
  {
    super.afterPresenterLoaded();
    // If the presenter is not loaded yet, the label is left as it is.
    if (this.presenter != null) {
      setTemperatureLabel(this.presenter.getTemperatureUnit());
    }
  }
  
  public void setTemperatureLabel(TemperatureDialogFragment.TemperatureUnit unit)
  {
    // Switching on a null unit throws NullPointerException, so the unit must be non-null. A
    // constant with no case here leaves the label unchanged.
    switch (unit)
    {
    case CENTIGRADE: 
      this.mTemperature.setText(getString(R.string.centigrade));
      break;
    case FAHRENHEIT: 
      this.mTemperature.setText(getString(R.string.fahrenheit));
      break;
    }
  }
  
  @Override
  protected PresenterProvider<SettingsPresenter> getPresenter()
  {
    return this.presenterHolder;
  }
  
  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_settings;
  }
  
  private void setupToolbar()
  {
    setSupportActionBar(this.mToolbar);
    ActionBar actionBar = getSupportActionBar();
    // getSupportActionBar can return null; in that case the up arrow and the title are skipped.
    if (null != actionBar)
    {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setTitle(getString(R.string.action_settings));
    }
  }
  
  @OnClick({R.id.setting_fast_charging_layout})
  public void clickFastCharging()
  {
    // SwitchCompat.setChecked notifies its listener only when the state actually changes. Example:
    // the stored value is false and the switch shows false. A tap calls setChecked(true), and
    // checkedFastCharging(true) then saves true and starts the service.
    if (this.presenter != null) {
      // Toggles from the stored value through the switch, whose checked handler saves and applies
      // it.
      setFastChargingChecked(!this.presenter.isLockEnabled());
    }
  }
  
  private void setupTemperatureDialog()
  {
    this.temperatureDialog = new TemperatureDialogFragment();
    this.temperatureDialog.setCallback(this);
  }
  
  @OnCheckedChanged({R.id.setting_fast_charging_swt})
  public void checkedFastCharging(boolean isChecked)
  {
    // Only the save is skipped when no presenter is loaded; the service start or stop below still
    // runs.
    if (this.presenter != null) {
      this.presenter.setLockEnabled(isChecked);
    }
    if (isChecked) {
      // When checked, this starts BatteryService from the application instance with a fixed source
      // string; when unchecked, it calls stopAndKillProcess on the service.
      BatteryService.startWithSource(SoloBatteryApplication.getInstance(), "YOUR_APP_ID");
    } else {
      BatteryService.stopAndKillProcess(SoloBatteryApplication.getInstance());
    }
  }
  
  @Override
  public void setFastChargingChecked(boolean isChecked)
  {
    this.mFastChargingSwt.setChecked(isChecked);
  }
  
  @OnClick({R.id.setting_notification_bar_layout})
  public void clickNotificationBar()
  {
    if (this.presenter != null) {
      setNotificationBarChecked(!this.presenter.isSavePowerNotificationEnabled());
    }
  }
  
  @OnCheckedChanged({R.id.setting_notification_bar_swt})
  public void checkedNotificationBar(boolean isChecked)
  {
    if (this.presenter != null) {
      this.presenter.setSavePowerNotificationEnabled(isChecked);
    }
    // The event carries 0 when the switch is turned on and 1 when it is turned off, and it goes to
    // subscribers of the default EventBus.
    if (isChecked) {
      EventBus.getDefault().post(new BatteryLevel(0));
    } else {
      EventBus.getDefault().post(new BatteryLevel(1));
    }
  }
  
  @Override
  public void setNotificationBarChecked(boolean isChecked)
  {
    this.mNotificationBarSwt.setChecked(isChecked);
  }
  
  @OnClick({R.id.setting_charge_complete_layout})
  public void clickChargeComplete()
  {
    if (this.presenter != null) {
      setChargeCompleteChecked(!this.presenter.isChargeCompleteNotificationEnabled());
    }
  }
  
  @OnCheckedChanged({R.id.setting_charge_complete_swt})
  public void checkedChargeComplete(boolean isChecked)
  {
    // Unlike the other two switches, this one only saves the value and triggers nothing else.
    if (this.presenter != null) {
      this.presenter.setChargeCompleteNotificationEnabled(isChecked);
    }
  }
  
  @Override
  public void setChargeCompleteChecked(boolean isChecked)
  {
    this.mChargeCompleteSwt.setChecked(isChecked);
  }
  
  @Override
  public void onContentLoaded(final String link)
  {
    // The link becomes the dialog's only update item. The dialog is final so the listener can
    // dismiss it. Tapping update dismisses the dialog and opens the market page for the app's
    // package name; tapping cancel only dismisses it.
    final UpdateDialogFragment dialog = new UpdateDialogFragment();
    ArrayList<String> items = new ArrayList<>();
    items.add(link);
    dialog.setUpdateItems(items);
    dialog.setOnUpdateClickListener(new UpdateDialogFragment.OnUpdateClickListener()
    {
      @Override
      public void onUpdateClick(View view)
      {
        dialog.dismiss();
        AppUtils.jumpToMarket("com.talvivia.android.solo.batteryapp");
      }
      
      @Override
      public void onCancelClick(View view)
      {
        dialog.dismiss();
      }
    });
    dialog.show(getSupportFragmentManager());
  }
  
  @Override
  public void onNoUpdate()
  {
    // Both onNoUpdate and onError only show a short toast built with the application context; no
    // dialog is created.
    Toast.makeText(getApplicationContext(), R.string.settings_no_update_toast, Toast.LENGTH_SHORT).show();
  }
  
  @Override
  public void onError()
  {
    Toast.makeText(getApplicationContext(), R.string.settings_update_error, Toast.LENGTH_SHORT).show();
  }
  
  @OnClick({R.id.setting_create_shortcut_layout})
  public void clickCreateShortcut()
  {
    ShortcutUtils.addBoostShortcut(this, true);
  }
  
  @OnClick({R.id.setting_update_layout})
  public void clickUpdate()
  {
    if (this.presenter != null) {
      // The outcome arrives later through onContentLoaded, onNoUpdate or onError on this activity.
      this.presenter.fetchContent(this);
    }
  }
  
  @Override
  public void onUnitSelected(TemperatureDialogFragment.TemperatureUnit unit)
  {
    // Without a loaded presenter the selection is dropped: nothing is saved, the label stays the
    // same and no event is posted. Otherwise the unit is saved, then the label is updated, then a
    // BatteryLevel event with 3 is posted.
    if (this.presenter != null)
    {
      this.presenter.setTemperatureUnit(unit);
      setTemperatureLabel(unit);
      EventBus.getDefault().post(new BatteryLevel(3));
    }
  }
  
  @OnClick({R.id.ll_temperature})
  public void onClickChangeTemperature(View view)
  {
    if (this.presenter != null) {
      // The shared dialog is preset to the stored unit, so it opens on the current choice rather
      // than on the last one it showed.
      this.temperatureDialog.setUnit(this.presenter.getTemperatureUnit());
      this.temperatureDialog.showDialog(getSupportFragmentManager());
    }
  }
}
