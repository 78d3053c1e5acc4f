/*
 * Dagger factory that supplies an AdController by calling ShuffleModule.provideModel on every get;
 * the constructor and create only store the module.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.main.data2.AdController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShuffleModelFactory implements Factory<AdController> {
    private final ShuffleModule module;

    public ShuffleModelFactory(ShuffleModule module) {
        // The assert applies only when assertions are enabled; otherwise a null module fails
        // later, inside provideModel.
        assert module != null;
        this.module = module;
    }

    @Override public AdController get() {
        return provideModel();
    }

    public AdController provideModel() {
        // A null from the module throws NullPointerException with this message instead of being
        // injected.
        return Preconditions.checkNotNull(module.provideModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AdController> create(ShuffleModule module) {
        return new ShuffleModelFactory(module);
    }
}
