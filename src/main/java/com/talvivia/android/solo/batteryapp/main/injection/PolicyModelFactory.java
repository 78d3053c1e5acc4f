/*
 * Dagger factory that supplies a PolicyModel by calling PolicyModule.provideModel on every get;
 * the constructor and create only store the module.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.main.model.PolicyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PolicyModelFactory implements Factory<PolicyModel> {
    private final PolicyModule module;

    public PolicyModelFactory(PolicyModule module) {
        // The assert applies only when assertions are enabled; otherwise a null module fails
        // later, inside provideModel.
        assert module != null;
        this.module = module;
    }

    @Override public PolicyModel get() {
        return provideModel();
    }

    public PolicyModel provideModel() {
        // A null from the module throws NullPointerException with this message instead of reaching
        // the injected field.
        return Preconditions.checkNotNull(module.provideModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PolicyModel> create(PolicyModule module) {
        return new PolicyModelFactory(module);
    }
}
