package com.talvivia.android.solo.batteryapp.background.presenter;

import com.talvivia.android.solo.batteryapp.background.service.AlarmTimeListener;
import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;

/**
 * 充电相关主逻辑接口
 */

public interface StatisticsView extends Presenter<AlarmTimeListener> {
    /**
     * Every method here is implemented by StatisticsViewImpl, which passes each call on to a
     * helper.
     */
    void recordPowerUsage(int level);

    void recordAppUsage();

    void loadLowPowerConfig();

    void startModeSchedule();

    /**
     * Has the same signature as AlarmTimeListener.onModeReady, the view type this presenter is
     * bound to.
     */
    void applyMode(long modeId);

    void showSaveTip();

    void onChargingChanged(int status, int level);

    void onBatteryChanged(int level, int status);

    boolean isSaveModeOn();
}
