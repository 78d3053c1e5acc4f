/*
 * Dagger factory that supplies an AdTracker by asking AvailableTimeModule for one on every get
 * call; the constructor and create only store the module.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.main.data2.AdTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvailableTimeModelFactory implements Factory<AdTracker> {
    private final AvailableTimeModule module;

    public AvailableTimeModelFactory(AvailableTimeModule module) {
        // The assert runs only when assertions are enabled; otherwise a null module fails later
        // inside provideModel.
        assert module != null;
        this.module = module;
    }

    @Override public AdTracker get() {
        return provideModel();
    }

    public AdTracker provideModel() {
        // If the module returns null, this throws NullPointerException with the message instead of
        // passing null to the injected field.
        return Preconditions.checkNotNull(module.provideModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AdTracker> create(AvailableTimeModule module) {
        return new AvailableTimeModelFactory(module);
    }
}
