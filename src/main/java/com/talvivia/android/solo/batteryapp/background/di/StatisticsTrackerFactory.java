/*
 * Lets BatteryComponent get the time-switch scheduler as a Provider, so BatteryAnalyzerFactory can
 * request a new one each time it builds a StatisticsView.
 */
package com.talvivia.android.solo.batteryapp.background.di;

import com.talvivia.android.solo.batteryapp.background.task.TimeSwitchScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies TimeSwitchScheduler through the module method provideTimeSwitchScheduler; each get()
 * returns a new instance.
 */
public final class StatisticsTrackerFactory
        implements Factory<TimeSwitchScheduler> {

    private final BatteryModule module;

    public static Factory<TimeSwitchScheduler> create(BatteryModule module) {
        return new StatisticsTrackerFactory(module);
    }

    public StatisticsTrackerFactory(BatteryModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public TimeSwitchScheduler get() {
        return provideTimeSwitchScheduler();
    }

    /**
     * No caching: with BatteryModule as shown, two get() calls return two separate
     * TimeSwitchSchedulerImpl objects, and a null return is rejected with a NullPointerException.
     */
    public TimeSwitchScheduler provideTimeSwitchScheduler() {
        return Preconditions.checkNotNull(module.provideTimeSwitchScheduler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
