/*
 * Supplies the presenter provider by taking a SettingsModel from modelProvider and handing it to
 * SettingsModule.providePresenterProvider. Nothing is cached, so each get pulls a new model and
 * wraps it.
 */
package com.talvivia.android.solo.batteryapp.settings.di;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;
import com.talvivia.android.solo.batteryapp.settings.presenter.SettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<PresenterProvider<SettingsPresenter>> {
    @Override
    public PresenterProvider<SettingsPresenter> get() {
        return providePresenterProvider();
    }

    private final SettingsModule module;

    private final Provider<SettingsModel> modelProvider;

    public PresenterFactory(
            SettingsModule module, Provider<SettingsModel> modelProvider) {
        // These are Java asserts, checked only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    /**
     * If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
     * this message instead of returning null.
     */
    public PresenterProvider<SettingsPresenter> providePresenterProvider() {
        return Preconditions.checkNotNull(
                module.providePresenterProvider(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PresenterProvider<SettingsPresenter>> create(
            SettingsModule module, Provider<SettingsModel> modelProvider) {
        return new PresenterFactory(module, modelProvider);
    }
}
