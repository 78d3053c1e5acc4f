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
    private SaveTipNotifier saveTipNotifier;
    private LowPowerController lowPowerController;
    private PowerEventListener powerEventListener;
    private TimeSwitchScheduler timeSwitchScheduler;

    public StatisticsViewImpl(SaveTipNotifier saveTipNotifier, PowerEventListener powerEventListener,
                              LowPowerController lowPowerController, TimeSwitchScheduler timeSwitchScheduler) {
        this.saveTipNotifier = saveTipNotifier;
        this.lowPowerController = lowPowerController;
        this.powerEventListener = powerEventListener;
        this.timeSwitchScheduler = timeSwitchScheduler;
    }

    @Override
    public void destroy() {
        // This is the counterpart of startModeSchedule: it hands the scheduler null where that
        // method passes this listener.
        timeSwitchScheduler.scheduleSwitch(null);
    }

    @Override
    public void setMode(int value) {
        powerEventListener.recordPowerUsage(value);
    }

    @Override
    public void recordAppUsage() {
        powerEventListener.recordAppUsage();
    }

    @Override
    public void savePowerData() {
        lowPowerController.init();
    }

    @Override
    public void startModeSchedule() {
        timeSwitchScheduler.scheduleSwitch(this);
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
        timeSwitchScheduler.applyMode(scheduledTime);
    }

    @Override
    public void release() {
        saveTipNotifier.show();
    }

    @Override
    public void setRange(int min, int max) {
        powerEventListener.onChargingChanged(min, max);
    }

    @Override
    public void updateSchedule(int min, int max) {
        lowPowerController.onBatteryChanged(min, max);
    }

    @Override
    public boolean isSaveModeOn() {
        return lowPowerController.isActive();
    }
}
