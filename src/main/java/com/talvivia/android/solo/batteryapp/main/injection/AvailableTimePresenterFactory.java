/*
 * Dagger factory for the available-time presenter provider. Each get pulls an AdTracker from
 * modelProvider and passes it to AvailableTimeModule.providePresenter. Both dependencies are fixed
 * at construction, so every call uses the same module and the same model source.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.AdTracker;
import com.talvivia.android.solo.batteryapp.main.presenter.AvailableTimePresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvailableTimePresenterFactory implements
        Factory<PresenterProvider<AvailableTimePresenter>> {
    private final AvailableTimeModule module;
    private final Provider<AdTracker> modelProvider;

    public AvailableTimePresenterFactory(AvailableTimeModule module,
            Provider<AdTracker> modelProvider) {
        // These asserts run only when assertions are enabled; without them a null argument shows
        // up as a NullPointerException on the first get.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override public PresenterProvider<AvailableTimePresenter> get() {
        return providePresenter();
    }

    public PresenterProvider<AvailableTimePresenter> providePresenter() {
        // modelProvider.get runs before the module call on every invocation, so each returned
        // provider wraps whatever tracker modelProvider yields at that moment.
        return Preconditions.checkNotNull(
                module.providePresenter(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PresenterProvider<AvailableTimePresenter>> create(
            AvailableTimeModule module, Provider<AdTracker> modelProvider) {
        return new AvailableTimePresenterFactory(module, modelProvider);
    }
}
