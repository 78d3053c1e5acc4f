/*
 * Produces a PowerEventListener on each get() by reading a Context from the given provider and
 * passing it to BatteryModule.providePowerEventListener. A null from the module method raises a
 * NullPointerException with a fixed message.
 */
package com.talvivia.android.solo.batteryapp.background.di;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.background.task.PowerEventListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BatteryMonitorFactory
        implements Factory<PowerEventListener> {

    private final BatteryModule module;

    private final Provider<Context> contextProvider;

    public static Factory<PowerEventListener> create(
            BatteryModule module,
            Provider<Context> contextProvider) {
        return new BatteryMonitorFactory(module, contextProvider);
    }

    public BatteryMonitorFactory(
            BatteryModule module,
            Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public PowerEventListener get() {
        return providePowerEventListener();
    }

    /**
     * The context provider is called every time, not cached, so each listener gets whatever that
     * provider returns at that moment.
     */
    public PowerEventListener providePowerEventListener() {
        return Preconditions.checkNotNull(module.providePowerEventListener(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
