package com.talvivia.android.solo.batteryapp.background.di;

import com.talvivia.android.solo.batteryapp.save.mvp.LowPowerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies LowPowerController through provideRecordStore; each get() builds a new instance.
 */
public final class SaveStoreFactory
        implements Factory<LowPowerController> {

    private final BatteryModule module;

    public static Factory<LowPowerController> create(BatteryModule module) {
        return new SaveStoreFactory(module);
    }

    public SaveStoreFactory(BatteryModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LowPowerController get() {
        return provideSaveStore();
    }

    public LowPowerController provideSaveStore() {
        // A null result throws here, with the message, instead of being injected.
        return Preconditions.checkNotNull(module.provideRecordStore(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
