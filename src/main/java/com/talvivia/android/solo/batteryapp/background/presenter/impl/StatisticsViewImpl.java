/*
 * Presenter that passes battery, app-usage and save-mode calls straight to the four collaborators
 * given in its constructor, and relays mode ids that arrive through onModeReady to whichever view
 * is attached. startModeSchedule hands this object to the scheduler as its listener, and destroy
 * hands it null instead, so the two calls bracket the time when mode ids can reach the view.
 */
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

    /**
     * Pairs with startModeSchedule. That method passes this object to scheduleSwitch, and this one
     * passes null in its place.
     */
    @Override
    public void destroy() {
        timeSwitchScheduler.scheduleSwitch(null);
    }

    @Override
    public void recordPowerUsage(int level) {
        powerEventListener.recordPowerUsage(level);
    }

    @Override
    public void recordAppUsage() {
        powerEventListener.recordAppUsage();
    }

    @Override
    public void loadLowPowerConfig() {
        lowPowerController.init();
    }

    @Override
    public void startModeSchedule() {
        // This presenter goes in as the TimeSwitchScheduler.ModeChangeListener, so the scheduler
        // can call back into it until destroy replaces the listener with null.
        timeSwitchScheduler.scheduleSwitch(this);
    }

    @Override
    public void onModeReady(long modeId) {
        // No view may be attached, so a mode id that arrives then is dropped.
        if (view != null) {
            view.onModeReady(modeId);
        }
    }

    @Override
    public void applyMode(long modeId) {
        // Unlike onModeReady, this sends the mode id back to the scheduler, not to the view.
        timeSwitchScheduler.applyMode(modeId);
    }

    @Override
    public void showSaveTip() {
        saveTipNotifier.show();
    }

    @Override
    public void onChargingChanged(int status, int level) {
        powerEventListener.onChargingChanged(status, level);
    }

    /**
     * Parameters here come level first, the reverse of onChargingChanged. Each method forwards
     * them in its own order, so swapping the arguments at a call site goes unnoticed by the
     * compiler.
     */
    @Override
    public void onBatteryChanged(int level, int status) {
        lowPowerController.onBatteryChanged(level, status);
    }

    /**
     * Save mode state is read from lowPowerController, not from any field held here.
     */
    @Override
    public boolean isSaveModeOn() {
        return lowPowerController.isActive();
    }
}
