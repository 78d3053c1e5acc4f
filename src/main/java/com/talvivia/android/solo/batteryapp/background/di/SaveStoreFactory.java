/*
 * Wraps a BatteryModule so BatteryComponent can use the module's low-power controller method as a
 * Provider, with a null check on every call.
 */
package com.talvivia.android.solo.batteryapp.background.di;

import com.talvivia.android.solo.batteryapp.save.mvp.LowPowerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies LowPowerController through provideLowPowerController; each get() builds a new instance.
 */
public final class SaveStoreFactory
        implements Factory<LowPowerController> {

    private final BatteryModule module;

    public static Factory<LowPowerController> create(BatteryModule module) {
        return new SaveStoreFactory(module);
    }

    public SaveStoreFactory(BatteryModule module) {
        // Runs only with assertions enabled; otherwise a null module is stored and surfaces as a
        // NullPointerException on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public LowPowerController get() {
        return provideLowPowerController();
    }

    public LowPowerController provideLowPowerController() {
        return Preconditions.checkNotNull(module.provideLowPowerController(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
