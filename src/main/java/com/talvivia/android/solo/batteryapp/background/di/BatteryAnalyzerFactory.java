package com.talvivia.android.solo.batteryapp.background.di;

import com.talvivia.android.solo.batteryapp.background.task.PowerEventListener;
import com.talvivia.android.solo.batteryapp.background.task.SaveTipNotifier;
import com.talvivia.android.solo.batteryapp.background.task.TimeSwitchScheduler;
import com.talvivia.android.solo.batteryapp.background.presenter.StatisticsView;
import com.talvivia.android.solo.batteryapp.save.mvp.LowPowerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds StatisticsView from four providers held at construction.
 */
public final class BatteryAnalyzerFactory
        implements Factory<StatisticsView> {

    private final BatteryModule module;

    private final Provider<SaveTipNotifier> statisticsStoreProvider;

    private final Provider<PowerEventListener> monitorProvider;

    private final Provider<LowPowerController> saveStoreProvider;

    private final Provider<TimeSwitchScheduler> trackerProvider;

    public static Factory<StatisticsView> create(
            BatteryModule module,
            Provider<SaveTipNotifier> statisticsStoreProvider,
            Provider<PowerEventListener> monitorProvider,
            Provider<LowPowerController> saveStoreProvider,
            Provider<TimeSwitchScheduler> trackerProvider) {
        return new BatteryAnalyzerFactory(
                module,
                statisticsStoreProvider,
                monitorProvider,
                saveStoreProvider,
                trackerProvider);
    }

    public BatteryAnalyzerFactory(
            BatteryModule module,
            Provider<SaveTipNotifier> statisticsStoreProvider,
            Provider<PowerEventListener> monitorProvider,
            Provider<LowPowerController> saveStoreProvider,
            Provider<TimeSwitchScheduler> trackerProvider) {
        // The asserts run only when assertions are enabled; otherwise a null provider fails only
        // when get() reaches it.
        assert module != null;
        this.module = module;
        assert statisticsStoreProvider != null;
        this.statisticsStoreProvider = statisticsStoreProvider;
        assert monitorProvider != null;
        this.monitorProvider = monitorProvider;
        assert saveStoreProvider != null;
        this.saveStoreProvider = saveStoreProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public StatisticsView get() {
        return provideBatteryAnalyzer();
    }

    /**
     * Every call pulls a fresh dependency from each provider, so two views never share the
     * notifier, listener, controller or scheduler.
     */
    public StatisticsView provideBatteryAnalyzer() {
        // The argument order must match provideBatteryAnalyzer's parameters; providers of the same
        // shape would not be caught if swapped.
        return Preconditions.checkNotNull(
                module.provideBatteryAnalyzer(
                        statisticsStoreProvider.get(),
                        monitorProvider.get(),
                        saveStoreProvider.get(),
                        trackerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
