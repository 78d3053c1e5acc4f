/*
 * Declares how the background objects are made: each @Provides method constructs a new
 * implementation and returns it as its interface type. PowerEventListenerImpl is the only one
 * given a Context, and provideBatteryAnalyzer combines four of the others into a
 * StatisticsViewImpl. The module holds no state, which lets BatteryComponent's builder create a
 * default instance when none is supplied.
 */
package com.talvivia.android.solo.batteryapp.background.di;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.background.task.PowerEventListener;
import com.talvivia.android.solo.batteryapp.background.task.SaveTipNotifier;
import com.talvivia.android.solo.batteryapp.background.task.TimeSwitchScheduler;
import com.talvivia.android.solo.batteryapp.background.task.impl.PowerEventListenerImpl;
import com.talvivia.android.solo.batteryapp.background.task.impl.SaveTipNotifierImpl;
import com.talvivia.android.solo.batteryapp.background.task.impl.TimeSwitchSchedulerImpl;
import com.talvivia.android.solo.batteryapp.background.presenter.StatisticsView;
import com.talvivia.android.solo.batteryapp.background.presenter.impl.StatisticsViewImpl;
import com.talvivia.android.solo.batteryapp.common.system.SettingsController;
import com.talvivia.android.solo.batteryapp.common.system.impl.SettingsControllerImpl;
import com.talvivia.android.solo.batteryapp.save.mvp.LowPowerController;
import com.talvivia.android.solo.batteryapp.save.mvp.impl.LowPowerControllerImpl;

import dagger.Provides;

@dagger.Module
public final class BatteryModule {

    @Provides
    public TimeSwitchScheduler provideTimeSwitchScheduler() {
        return new TimeSwitchSchedulerImpl();
    }

    @Provides
    public PowerEventListener providePowerEventListener(Context context) {
        return new PowerEventListenerImpl(context);
    }

    @Provides
    public SettingsController provideSettingsController() {
        return new SettingsControllerImpl();
    }

    @Provides
    public SaveTipNotifier provideSaveTipNotifier() {
        return new SaveTipNotifierImpl();
    }

    @Provides
    public LowPowerController provideLowPowerController() {
        return new LowPowerControllerImpl();
    }

    @Provides
    public StatisticsView provideBatteryAnalyzer(SaveTipNotifier saveTipNotifier,
                                                 PowerEventListener powerEventListener,
                                                 LowPowerController lowPowerController,
                                                 TimeSwitchScheduler timeSwitchScheduler) {
        return new StatisticsViewImpl(saveTipNotifier, powerEventListener, lowPowerController, timeSwitchScheduler);
    }
}
