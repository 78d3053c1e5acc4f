/*
 * Dagger factory that supplies a TempHistory by calling PowerInfoModule.provideModel on every get;
 * the constructor and create only keep the module.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.main.data2.TempHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PowerInfoModelFactory implements Factory<TempHistory> {
    private final PowerInfoModule module;

    public PowerInfoModelFactory(PowerInfoModule module) {
        // The assert runs only when assertions are enabled; otherwise a null module fails later,
        // in provideModel.
        assert module != null;
        this.module = module;
    }

    @Override public TempHistory get() {
        return provideModel();
    }

    public TempHistory provideModel() {
        // If the module returns null, this throws NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TempHistory> create(PowerInfoModule module) {
        return new PowerInfoModelFactory(module);
    }
}
