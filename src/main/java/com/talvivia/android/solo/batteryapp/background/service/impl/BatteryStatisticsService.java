/*
 * Runs as a started, sticky service that turns each system battery broadcast into a percent-based
 * snapshot, shares it through a static field and the default EventBus, and forwards level and
 * status to the injected statistics presenter. It also shows one-shot notifications for full
 * charge, low battery, low power and high temperature, and logs each one to analytics. Bus events
 * for level, temperature and boost completion show or hide the battery bar or call the presenter.
 * A timer records power and app usage every five minutes. initComponents must run first, because
 * the presenter and settings are null until injected.
 */
package com.talvivia.android.solo.batteryapp.background.service.impl;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.IBinder;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.background.alarm.AlarmScheduler;
import com.talvivia.android.solo.batteryapp.background.di.BatteryComponent;
import com.talvivia.android.solo.batteryapp.background.di.BatteryModule;
import com.talvivia.android.solo.batteryapp.background.event.BatteryConfig;
import com.talvivia.android.solo.batteryapp.background.event.BatteryLevel;
import com.talvivia.android.solo.batteryapp.background.event.BatteryTemperature;
import com.talvivia.android.solo.batteryapp.background.service.AlarmTimeListener;
import com.talvivia.android.solo.batteryapp.background.service.BatteryBarManager;
import com.talvivia.android.solo.batteryapp.background.presenter.StatisticsView;
import com.talvivia.android.solo.batteryapp.boost.event.BoostCompleteEvent;
import com.talvivia.android.solo.batteryapp.common.notification.ChargeRequiredNotification;
import com.talvivia.android.solo.batteryapp.common.notification.ChargingCompleteNotification;
import com.talvivia.android.solo.batteryapp.common.notification.ExcessTemperatureNotification;
import com.talvivia.android.solo.batteryapp.common.notification.NotificationDispatcher;
import com.talvivia.android.solo.batteryapp.common.notification.PowerSaveNotification;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.common.utils.BatteryTimeEstimator;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;
import com.talvivia.android.lib.charging.controller.ChargeController;
import com.talvivia.android.solo.batteryapp.analytics.AnalyticsTracker;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BatteryStatisticsService extends Service implements AlarmTimeListener {
    /**
     * Static so the latest snapshot outlives any single service instance and can be read through
     * getBatteryInfo without binding. Each broadcast replaces it with a new object rather than
     * changing it in place.
     */
    private static BatteryConfig lastBatteryInfo = new BatteryConfig();

    /**
     * Filled by the component's inject call in initComponents and null until then. It must not be
     * private, because injection assigns it directly.
     */
    @Inject
    StatisticsView statisticsManager;
    @Inject
    BatterySettings settings;

    // Each flag stays true while its notification may be shown again.
    private boolean chargeCompleteNotified = true;
    private boolean lowBatteryNotified = true;
    private boolean lowPowerNotified = true;
    private boolean excessTemperatureNotified = true;
    private BatteryBarManager batteryBarManager;
    private Timer timer;
    /**
     * Runs on the Timer's own thread, not on the thread that delivers battery broadcasts.
     */
    private TimerTask updateTask = new TimerTask() {
        public void run() {
            // The receiver clamps every level it stores to 1..100, so -1 means no broadcast has
            // replaced the snapshot yet and there is no power reading to record. App usage is
            // recorded either way.
            if (lastBatteryInfo.getLevel() != -1)
                statisticsManager.recordPowerUsage(lastBatteryInfo.getLevelOrMax());
            statisticsManager.recordAppUsage();
        }
    };

    /**
     * Starting an already running service does not create a second instance; it only calls
     * onStartCommand again.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BatteryStatisticsService.class);
        context.startService(intent);
    }

    public static BatteryConfig getBatteryInfo() {
        return lastBatteryInfo;
    }

    /**
     * Returning null means the service cannot be bound, so clients read state through
     * getBatteryInfo or the bus.
     */
    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    @Override public void onCreate() {
        super.onCreate();
        initComponents();
    }

    /**
     * The intent is never read, so the null intent that a START_STICKY restart delivers is handled
     * like an explicit start. Each call repeats the presenter setup, the alarm scheduling and the
     * receiver registration.
     */
    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        statisticsManager.loadLowPowerConfig();
        statisticsManager.startModeSchedule();
        AlarmScheduler.schedule(this);
        AlarmScheduler.reschedule(this);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // state right after registering instead of waiting for the next change.
        registerBatteryReceiver();
        return START_STICKY;
    }

    /**
     * Undoes what onCreate and onStartCommand set up: the battery bar, the receiver, the bus
     * subscription, the presenter attachment and the usage timer.
     */
    @Override public void onDestroy() {
        hideBatteryBar();
        unregisterReceiver(batteryReceiver);
        EventBus.getDefault().unregister(this);
        statisticsManager.detachView();
        statisticsManager.destroy();
        timer.cancel();
    }

    /**
     * Injection has to come first, because attachView and the timer task use statisticsManager and
     * the bus handlers read settings. The timer is scheduled with delay 0, so the first usage
     * record runs at once and then repeats every 300000 ms.
     */
    private void initComponents() {
        BatteryComponent.builder()
            .setAppModule(((SoloBatteryApplication) getApplication()).getAppComponent())
            .setBatteryModule(new BatteryModule()).build().inject(this);
        statisticsManager.attachView(this);
        EventBus.getDefault().register(this);
        batteryBarManager = new BatteryBarManager(this);
        this.timer = new Timer();
        this.timer.schedule(updateTask, 0, TimeUnit.MINUTES.toMillis(5));
    }

    @Subscribe
    public void onEvent(BatteryLevel level) {
        // Values other than 0 to 3 are ignored.
        switch (level.getLevel()) {
            case 0:
                showBatteryBar();
                break;
            case 1:
                hideBatteryBar();
                break;
            case 2:
                showSaveTip();
                break;
            case 3:
                if (settings.isSavePowerNotificationEnabled()) {
                    showBatteryBar();
                }
                // Reposts the current snapshot so subscribers get it without waiting for the next
                // battery broadcast.
                EventBus.getDefault().post(lastBatteryInfo);
                break;
        }
    }

    @Subscribe
    public void onEvent(BatteryTemperature temperature) {
        // Only the values 0, 1 and 2 have an effect; any other temperature value is ignored.
        if (temperature.getValue() == 1) {
            if (statisticsManager != null) {
                statisticsManager.loadLowPowerConfig();
            }
        } else if (temperature.getValue() == 0) {
            if (statisticsManager != null) {
                statisticsManager.startModeSchedule();
            }
        } else if (temperature.getValue() == 2) {
            if (settings.isSavePowerNotificationEnabled()) {
                showBatteryBar();
            }
        }
    }

    private void showSaveTip() {
        statisticsManager.showSaveTip();
    }

    @Subscribe
    public void onEvent(BoostCompleteEvent event) {
        if (settings.isSavePowerNotificationEnabled()) {
            showBatteryBar();
        }
    }

    public void showBatteryBar() {
        batteryBarManager.show();
    }

    public void hideBatteryBar() {
        batteryBarManager.hide();
    }

    private void registerBatteryReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, filter);
    }

    /**
     * Handles each broadcast in a fixed order: compute the level, report it to the presenter,
     * check for a completed charge, publish a new snapshot, update the charge text and battery
     * bar, re-arm the notification flags, then run the three threshold checks.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            int rawLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            String technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
            int level = -1;
            // Converts to a percent. For example, raw 45 on scale 50 gives 45*100/50 = 90. A
            // missing or negative level, or a scale of 0 or less, leaves -1.
            if (rawLevel >= 0 && scale > 0) {
                level = (rawLevel * 100) / scale;
            }
            // Clamps into 1..100, so a missing level (-1) or a 0 is stored as 1, and a reading
            // above the scale is stored as 100.
            if (level <= 0) {
                level = 1;
            } else if (level >= 100) {
                level = 100;
            }
            reportChargingState(level, status);
            reportBatteryLevel(status, level);

            // Charge complete fires at 100 percent while charging, or whenever the status is FULL,
            // whatever the level.
            switch (status) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    if (level == 100) {
                        notifyChargeComplete();
                    }
                    break;
                case BatteryManager.BATTERY_STATUS_FULL:
                    notifyChargeComplete();
                    break;
                default:
                    break;
            }

            // FULL counts as charging here, so a full device has isCharging true and, at level
            // 100, is still visible.
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;
            // Raw temperature is in tenths of a degree Celsius, so 372 is stored as 37.2. The scale
            // is 100 because the level is already a percent. The snapshot is visible unless it is
            // charging below 100 percent.
            lastBatteryInfo = new BatteryConfig().setLevel(level)
                .setTemperature(temperature * 0.1F)
                .setVoltage(voltage)
                .setStatus(status)
                .setPlugged(plugged)
                .setScale(100)
                .setCharging(isCharging)
                .setVisible(!isCharging || level == 100)
                .setTechnology(technology);
            EventBus.getDefault().post(lastBatteryInfo);

            // This must follow the snapshot assignment above, because the text is built from the
            // new lastBatteryInfo.
            ChargeController.getInstance().setTempText(
                BatteryTimeEstimator.createValueUnit(lastBatteryInfo, 5).toString());

            if (BatteryStatisticsService.this.settings.isSavePowerNotificationEnabled()) {
                showBatteryBar();
            }

            // Flags are re-armed before the checks, so a level sitting exactly on a threshold does
            // not re-arm. At 20 percent the low-battery flag stays false after firing, and only a
            // reading of 21 or more re-arms it. If lowPowerNotified is still true, a first reading
            // of 15 percent while discharging fires both the low-battery and the low-power
            // notifications in the same broadcast.
            resetNotificationFlags(level, temperature);
            notifyLowBattery(level, status);
            notifyExcessTemperature(temperature);
            notifyLowPower(level, status);
        }
    };

    /**
     * Applies the mode the timed plan has in force now, unless the low-power mode is active.
     */
    @Override public void onModeReady(long modeId) {
        if (!statisticsManager.isSaveModeOn()) {
            statisticsManager.applyMode(modeId);
        }
    }

    /**
     * Fires once per drop to 40 percent or below while discharging or not charging.
     * resetNotificationFlags re-arms it only after a reading above 40.
     */
    private void notifyLowPower(int level, int status) {
        if (lowPowerNotified && level <= 40 && (status == BatteryManager.BATTERY_STATUS_DISCHARGING ||
            status == BatteryManager.BATTERY_STATUS_NOT_CHARGING)) {
            lowPowerNotified = false;
            NotificationDispatcher.getInstance().setNotification(new PowerSaveNotification(getApplicationContext(), level)).show(6);

            String sendString = ResourceUtils.getString(R.string.notification_send);
            HashMap<String, Object> property = new HashMap<>();
            property.put(ResourceUtils.getString(R.string.notification_name),
                ResourceUtils.getString(R.string.low_power_notice_40_percent));
            AnalyticsTracker.getInstance().logEvent(sendString, property);
        }
    }

    private void notifyExcessTemperature(int temperature) {
        // The raw value is in tenths of a degree, so raw 380 becomes 38.0 and fires, while 379
        // (37.9) does not. After firing it stays silent until a reading below 38 degrees re-arms
        // it.
        if (excessTemperatureNotified && (temperature * 0.1f) >= 38f) {
            NotificationDispatcher.getInstance()
                .setNotification(new ExcessTemperatureNotification(getApplicationContext())).show(4);

            String sendString = ResourceUtils.getString(R.string.notification_send);
            HashMap<String, Object> property = new HashMap<>();
            property.put(ResourceUtils.getString(R.string.notification_name),
                ResourceUtils.getString(R.string.battery_excess_temperature));
            AnalyticsTracker.getInstance().logEvent(sendString, property);
            excessTemperatureNotified = false;

        }
    }

    /**
     * Forwards status then level to the presenter's onChargingChanged. The receiver calls it right
     * after reportChargingState and before the snapshot is replaced.
     */
    private void reportBatteryLevel(int status, int level) {
        statisticsManager.onChargingChanged(status, level);
    }

    /**
     * Forwards level then status to the presenter's onBatteryChanged.
     */
    private void reportChargingState(int level, int status) {
        statisticsManager.onBatteryChanged(level, status);
    }

    /**
     * Each flag re-arms on the side away from where its notification fires: charge complete below
     * 100, low battery above 20, low power above 40, and temperature below 38 degrees (raw 380).
     */
    private void resetNotificationFlags(int level, int temperature) {
        if (level < 100 && !chargeCompleteNotified) {
            chargeCompleteNotified = true;
        }
        if (level > 20) {
            lowBatteryNotified = true;
        }
        if (level > 40) {
            lowPowerNotified = true;
        }

        if ((temperature * 0.1f) < 38f) {
            excessTemperatureNotified = true;
        }
    }

    /**
     * Needs both the user setting and the armed flag. With the setting off the flag stays true, so
     * turning the setting on later lets the next full reading notify.
     */
    private void notifyChargeComplete() {
        if (settings.isChargeCompleteNotificationEnabled() && chargeCompleteNotified) {
            NotificationDispatcher.getInstance().setNotification(new ChargingCompleteNotification(this)).show(1);
            chargeCompleteNotified = false;

            String sendString = ResourceUtils.getString(R.string.notification_send);
            HashMap<String, Object> property = new HashMap<>();
            property.put(ResourceUtils.getString(R.string.notification_name),
                ResourceUtils.getString(R.string.charge_complete));
            AnalyticsTracker.getInstance().logEvent(sendString, property);
        }
    }

    /**
     * Same pattern as notifyLowPower with a 20 percent threshold. Each of these notifications logs
     * a notification_send event naming the notice that was shown.
     */
    private void notifyLowBattery(int level, int status) {
        if (lowBatteryNotified && level <= 20 &&
            (status == BatteryManager.BATTERY_STATUS_DISCHARGING ||
                status == BatteryManager.BATTERY_STATUS_NOT_CHARGING)) {
            NotificationDispatcher.getInstance().setNotification(new ChargeRequiredNotification(this, level)).show(5);
            lowBatteryNotified = false;

            String sendString = ResourceUtils.getString(R.string.notification_send);
            HashMap<String, Object> property = new HashMap<>();
            property.put(ResourceUtils.getString(R.string.notification_name),
                ResourceUtils.getString(R.string.low_power_notice));
            AnalyticsTracker.getInstance().logEvent(sendString, property);
        }
    }
}
