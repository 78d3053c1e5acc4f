/*
 * Adapts BatteryModule's save-tip notifier method to the Provider interface that BatteryComponent
 * hands on to BatteryAnalyzerFactory. The module is held for the factory's life and called on
 * every get().
 */
package com.talvivia.android.solo.batteryapp.background.di;

import com.talvivia.android.solo.batteryapp.background.task.SaveTipNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SaveTipNotifier through provideSaveTipNotifier; each get() returns a new instance.
 */
public final class StatisticsStoreFactory
        implements Factory<SaveTipNotifier> {

    private final BatteryModule module;

    public static Factory<SaveTipNotifier> create(BatteryModule module) {
        return new StatisticsStoreFactory(module);
    }

    public StatisticsStoreFactory(BatteryModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SaveTipNotifier get() {
        return provideSaveTipNotifier();
    }

    /**
     * A null from the module becomes a NullPointerException carrying the given message, so no null
     * notifier reaches the StatisticsView built from it.
     */
    public SaveTipNotifier provideSaveTipNotifier() {
        return Preconditions.checkNotNull(module.provideSaveTipNotifier(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
