/*
 * Adapts MainModule.provideModel to the provider interface, producing a repository on every get().
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.main.data2.ChargingDailyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelFactory implements Factory {
    private final MainModule module;

    public ModelFactory(MainModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * There is no caching, so each call runs module.provideModel and gets a new
     * ChargingDailyRepositoryImpl. A null from the module would throw NullPointerException with
     * this message.
     */
    public ChargingDailyRepository provideModel() {
        return Preconditions.<ChargingDailyRepository>checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChargingDailyRepository> create(MainModule module) {
        return new ModelFactory(module);
    }

    /**
     * Returns Object because the class implements Factory without a type argument; create() still
     * hands callers a Factory<ChargingDailyRepository>.
     */
    @Override
    public Object get() {
        return provideModel();
    }
}
