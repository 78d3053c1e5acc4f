/*
 * Dagger factory that makes a GuideFactory by passing a Context and BatterySettings to
 * ResultModule.provideResultModel. get and createModel do the same work and keep no result. Every
 * call therefore pulls fresh values from both providers and builds a new model.
 */
package com.talvivia.android.solo.batteryapp.result.di;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.result.guide.GuideFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResultModelFactory implements Factory<GuideFactory> {
    private final ResultModule module;

    private final Provider<Context> contextProvider;

    private final Provider<BatterySettings> utilsProvider;

    public ResultModelFactory(
            ResultModule module, Provider<Context> contextProvider, Provider<BatterySettings> utilsProvider) {
        // These null checks run only when Java assertions are enabled.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
    }

    @Override
    public GuideFactory get() {
        return createModel();
    }

    public GuideFactory createModel() {
        // A null from the module becomes a NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(
                module.provideResultModel(contextProvider.get(), utilsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GuideFactory> create(
            ResultModule module, Provider<Context> contextProvider, Provider<BatterySettings> utilsProvider) {
        return new ResultModelFactory(module, contextProvider, utilsProvider);
    }
}
