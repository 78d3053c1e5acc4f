/*
 * Dagger factory that turns a GuideFactory into a PresenterProvider for GuideDelegate through
 * ResultModule.providePresenter. Each get fetches a model from modelProvider. In
 * DaggerResultComponent that provider is a ResultModelFactory, so each call also builds a new
 * model.
 */
package com.talvivia.android.solo.batteryapp.result.di;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.result.delegate.GuideDelegate;
import com.talvivia.android.solo.batteryapp.result.guide.GuideFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResultPresenterFactory implements Factory<PresenterProvider<GuideDelegate>> {
    private final ResultModule module;

    private final Provider<GuideFactory> modelProvider;

    public ResultPresenterFactory(ResultModule module, Provider<GuideFactory> modelProvider) {
        // Checked only when Java assertions are enabled.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public PresenterProvider<GuideDelegate> get() {
        return createPresenter();
    }

    public PresenterProvider<GuideDelegate> createPresenter() {
        // A null provider from the module is turned into a NullPointerException here.
        return Preconditions.checkNotNull(
                module.providePresenter(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PresenterProvider<GuideDelegate>> create(
            ResultModule module, Provider<GuideFactory> modelProvider) {
        return new ResultPresenterFactory(module, modelProvider);
    }
}
