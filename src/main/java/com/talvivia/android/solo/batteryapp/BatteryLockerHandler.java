/*
 * Handles the charging locker's callbacks. Each click opens a screen and logs an analytics event,
 * with catalog battery_locker and a click_from value that names the button. It also supplies the
 * locker's data: whether notify is on, the notify message count, the name of the chosen power-save
 * mode, the remaining-time text and an optimize status string. The application creates one
 * instance and registers it with ChargeController.
 */
package com.talvivia.android.solo.batteryapp;

import android.content.Context;

import com.talvivia.android.lib.charging.controller.ChargeService;
import com.talvivia.android.notifylibrary.NotifyUtils;
import com.talvivia.android.notifylibrary.core.NotifyHelper;
import com.talvivia.android.notifylibrary.preference.NotifyPreferences;
import com.talvivia.android.solo.batteryapp.analytics.AnalyticsTracker;
import com.talvivia.android.solo.batteryapp.background.service.impl.BatteryStatisticsService;
import com.talvivia.android.solo.batteryapp.boost.view.impl.BoostActivity;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.common.utils.BatteryTimeEstimator;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveModeDao;
import com.talvivia.android.solo.batteryapp.main.view.impl.BatteryTempActivity;
import com.talvivia.android.solo.batteryapp.notify.view.impl.NotifyManagerActivity;
import com.talvivia.android.solo.batteryapp.notify.view.impl.NotifySettingsActivity;
import com.talvivia.android.solo.batteryapp.save.view.impl.PowerSaveActivity;

import java.util.HashMap;

/**
 * Battery Charging Locker Handler
 */
public class BatteryLockerHandler implements ChargeService {

    /**
     * Created once in the constructor from the given context. getNotifyCount reads its message
     * count.
     */
    private final NotifyHelper notifyHelper;
    private Context context;
    private BatterySettings settings;

    public BatteryLockerHandler(Context context, BatterySettings settings) {
        this.context = context;
        this.settings = settings;
        this.notifyHelper = new NotifyHelper(this.context);
    }

    /**
     * Only logs the event. No screen is opened.
     */
    @Override
    public void onAdClick() {
        final String catalog = ResourceUtils.getString(R.string.battery_locker);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(ResourceUtils.getString(R.string.click_from), ResourceUtils.getString(R.string.battery_locker_click_ad));
        AnalyticsTracker.getInstance().logEvent(catalog, params);
    }

    /**
     * Only logs the event. No screen is opened here.
     */
    @Override
    public void onCameraClick() {
        final String catalog = ResourceUtils.getString(R.string.battery_locker);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(ResourceUtils.getString(R.string.click_from), ResourceUtils.getString(R.string.battery_locker_click_camera));
        AnalyticsTracker.getInstance().logEvent(catalog, params);
    }

    /**
     * When notify is off, the user is sent to notify settings instead of the message manager. The
     * analytics event is logged for both routes.
     */
    @Override
    public void onNotifyClick() {
        if (isNotifyEnabled()) {
            NotifyManagerActivity.start(context);
        } else {
            NotifySettingsActivity.start(context, false, false);
        }
        final String catalog = ResourceUtils.getString(R.string.battery_locker);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(ResourceUtils.getString(R.string.click_from), ResourceUtils.getString(R.string.battery_locker_click_notify));
        AnalyticsTracker.getInstance().logEvent(catalog, params);
    }

    /**
     * Launches the screen before logging, so an exception thrown while launching would skip the
     * event.
     */
    @Override
    public void onOptimizeClick() {
        BaseActivity.launch(context, BoostActivity.class);
        final String catalog = ResourceUtils.getString(R.string.battery_locker);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(ResourceUtils.getString(R.string.click_from), ResourceUtils.getString(R.string.battery_locker_click_optimize));
        AnalyticsTracker.getInstance().logEvent(catalog, params);
    }

    @Override
    public void onTempClick() {
        BaseActivity.launch(context, BatteryTempActivity.class);
        final String catalog = ResourceUtils.getString(R.string.battery_locker);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(ResourceUtils.getString(R.string.click_from), ResourceUtils.getString(R.string.battery_locker_click_temp));
        AnalyticsTracker.getInstance().logEvent(catalog, params);
    }

    @Override
    public void onModeClick() {
        BaseActivity.launch(context, PowerSaveActivity.class);
        final String catalog = ResourceUtils.getString(R.string.battery_locker);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(ResourceUtils.getString(R.string.click_from), ResourceUtils.getString(R.string.battery_locker_click_mode));
        AnalyticsTracker.getInstance().logEvent(catalog, params);
    }

    @Override
    public boolean isNotifyEnabled() {
        // Both conditions must hold: NotifyUtils.isEnabled and the stored NOTIFY_START flag, which
        // counts as false when never written. A new NotifyPreferences is created on every call.
        return NotifyUtils.isEnabled(context) && new NotifyPreferences(context).getBoolean("NOTIFY_START", false);
    }

    @Override
    public String getSaveModeName() {
        // Without a stored mode id, -1 is queried. If no row matches, unique() returns null and
        // the default string resource is returned instead.
        long id = settings.getPowerSaveModeId(-1L);
        SaveMode saveMode = BatteryDbManager.getInstance().newSession().getSaveModeDao().queryBuilder().where(SaveModeDao.Properties.Id.eq(id)).unique();
        return saveMode == null ? context.getResources().getString(R.string.power_save_mode_init) : saveMode.getName();
    }

    @Override
    public String getRemainingTimeText() {
        // Builds a value-and-unit object from the current battery info and returns it as text. The
        // second argument is 5.
        return BatteryTimeEstimator.createValueUnit(BatteryStatisticsService.getBatteryInfo(), 5).toString();
    }

    @Override
    public String getOptimizeStatus() {
        // Always returns the same string resource, whatever the battery state.
        return context.getResources().getString(R.string.main_batery_status_optimize);
    }

    @Override
    public int getNotifyCount() {
        return notifyHelper.getMessageCount();
    }

}
