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
    void setMode(int value);

    void recordAppUsage();

    void savePowerData();

    void startModeSchedule();

    /**
     * Has the same signature as AlarmTimeListener.setAlarmTime, the view type this presenter is
     * bound to.
     */
    void setAlarmTime(long scheduledTime);

    void release();

    void setRange(int min, int max);

    void updateSchedule(int min, int max);

    boolean isSaveModeOn();
}
