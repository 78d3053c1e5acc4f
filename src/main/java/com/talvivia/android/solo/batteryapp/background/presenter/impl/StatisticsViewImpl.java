package com.talvivia.android.solo.batteryapp.background.presenter.impl;

import com.talvivia.android.solo.batteryapp.background.task.SaveTipNotifier;
import com.talvivia.android.solo.batteryapp.background.task.PowerEventListener;
import com.talvivia.android.solo.batteryapp.background.task.TimeSwitchScheduler;
import com.talvivia.android.solo.batteryapp.background.presenter.StatisticsView;
import com.talvivia.android.solo.batteryapp.background.service.AlarmTimeListener;
import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.save.mvp.LowPowerController;

/**
 * 充电主逻辑实现类
 */

public class StatisticsViewImpl extends BasePresenter<AlarmTimeListener> implements StatisticsView,
        TimeSwitchScheduler.ModeChangeListener {
    /**
     * The field names do not match their types; go by the constructor. statsHelper is the
     * SaveTipNotifier, powerSaveConfig the LowPowerController, batteryBar the PowerEventListener
     * and boostNotifier the TimeSwitchScheduler.
     */
    private SaveTipNotifier statsHelper;
    private LowPowerController powerSaveConfig;
    private PowerEventListener batteryBar;
    private TimeSwitchScheduler boostNotifier;

    public StatisticsViewImpl(SaveTipNotifier saveTipNotifier, PowerEventListener powerEventListener,
                              LowPowerController lowPowerController, TimeSwitchScheduler timeSwitchScheduler) {
        this.statsHelper = saveTipNotifier;
        this.powerSaveConfig = lowPowerController;
        this.batteryBar = powerEventListener;
        this.boostNotifier = timeSwitchScheduler;
    }

    @Override
    public void destroy() {
        // This is the counterpart of startModeSchedule: it hands the scheduler null where that
        // method passes this listener.
        boostNotifier.scheduleSwitch(null);
    }

    @Override
    public void setMode(int value) {
        batteryBar.recordPowerUsage(value);
    }

    @Override
    public void recordAppUsage() {
        batteryBar.recordAppUsage();
    }

    @Override
    public void savePowerData() {
        powerSaveConfig.init();
    }

    @Override
    public void startModeSchedule() {
        boostNotifier.scheduleSwitch(this);
    }

    @Override
    public void onModeReady(long scheduledTime) {
        // No view may be attached, so a scheduled time that arrives then is dropped.
        if (view != null) {
            view.setAlarmTime(scheduledTime);
        }
    }

    @Override
    public void setAlarmTime(long scheduledTime) {
        // Unlike onModeReady, this sends the time back to the scheduler, not to the view.
        boostNotifier.applyMode(scheduledTime);
    }

    @Override
    public void release() {
        statsHelper.show();
    }

    @Override
    public void setRange(int min, int max) {
        batteryBar.onChargingChanged(min, max);
    }

    @Override
    public void updateSchedule(int min, int max) {
        powerSaveConfig.onBatteryChanged(min, max);
    }

    @Override
    public boolean isSaveModeOn() {
        return powerSaveConfig.isActive();
    }
}
