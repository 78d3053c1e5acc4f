/*
 * Builds a StatisticsView on every get() by taking one value from each of four providers and
 * passing them, in a fixed order, to BatteryModule.provideBatteryAnalyzer. BatteryComponent wires
 * it from the providers it creates, and those shown here each build new objects, so every call
 * yields a new view with new collaborators. A null from the module method becomes a
 * NullPointerException instead of being returned.
 */
package com.talvivia.android.solo.batteryapp.background.di;

import com.talvivia.android.solo.batteryapp.background.task.PowerEventListener;
import com.talvivia.android.solo.batteryapp.background.task.SaveTipNotifier;
import com.talvivia.android.solo.batteryapp.background.task.TimeSwitchScheduler;
import com.talvivia.android.solo.batteryapp.background.presenter.StatisticsView;
import com.talvivia.android.solo.batteryapp.save.mvp.LowPowerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BatteryAnalyzerFactory
        implements Factory<StatisticsView> {

    private final BatteryModule module;

    private final Provider<SaveTipNotifier> saveTipNotifierProvider;

    private final Provider<PowerEventListener> powerEventListenerProvider;

    private final Provider<LowPowerController> lowPowerControllerProvider;

    private final Provider<TimeSwitchScheduler> timeSwitchSchedulerProvider;

    /**
     * Static entry used by BatteryComponent; it only calls the constructor, and the return type
     * hides the concrete class.
     */
    public static Factory<StatisticsView> create(
            BatteryModule module,
            Provider<SaveTipNotifier> saveTipNotifierProvider,
            Provider<PowerEventListener> powerEventListenerProvider,
            Provider<LowPowerController> lowPowerControllerProvider,
            Provider<TimeSwitchScheduler> timeSwitchSchedulerProvider) {
        return new BatteryAnalyzerFactory(
                module,
                saveTipNotifierProvider,
                powerEventListenerProvider,
                lowPowerControllerProvider,
                timeSwitchSchedulerProvider);
    }

    public BatteryAnalyzerFactory(
            BatteryModule module,
            Provider<SaveTipNotifier> saveTipNotifierProvider,
            Provider<PowerEventListener> powerEventListenerProvider,
            Provider<LowPowerController> lowPowerControllerProvider,
            Provider<TimeSwitchScheduler> timeSwitchSchedulerProvider) {
        // These asserts run only when assertions are enabled; with them off, a null argument is
        // stored and fails later, at the first get().
        assert module != null;
        this.module = module;
        assert saveTipNotifierProvider != null;
        this.saveTipNotifierProvider = saveTipNotifierProvider;
        assert powerEventListenerProvider != null;
        this.powerEventListenerProvider = powerEventListenerProvider;
        assert lowPowerControllerProvider != null;
        this.lowPowerControllerProvider = lowPowerControllerProvider;
        assert timeSwitchSchedulerProvider != null;
        this.timeSwitchSchedulerProvider = timeSwitchSchedulerProvider;
    }

    @Override
    public StatisticsView get() {
        return provideBatteryAnalyzer();
    }

    /**
     * Calls the four providers in argument order before the module method runs, so one get() means
     * four provider calls, and an exception from any of them stops the build.
     */
    public StatisticsView provideBatteryAnalyzer() {
        return Preconditions.checkNotNull(
                module.provideBatteryAnalyzer(
                        saveTipNotifierProvider.get(),
                        powerEventListenerProvider.get(),
                        lowPowerControllerProvider.get(),
                        timeSwitchSchedulerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
