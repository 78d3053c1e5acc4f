package com.talvivia.android.solo.batteryapp.settings.di;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;
import com.talvivia.android.solo.batteryapp.settings.presenter.SettingsPresenter;

import dagger.a.b_2;
import dagger.a.d_2;

import javax.inject.Provider;

/**
 * Unscoped: each get() calls the module again, returning a new PresenterProvider on every call.
 */
public final class PresenterFactory implements b_2<PresenterProvider<SettingsPresenter>> {
    @Override
    public PresenterProvider<SettingsPresenter> get() {
        return providePresenterProvider();
    }

    private final SettingsModule module;

    private final Provider<SettingsModel> modelProvider;

    public PresenterFactory(
            SettingsModule module, Provider<SettingsModel> modelProvider) {
        // Checked only when assertions are enabled; otherwise a null surfaces later in
        // providePresenterProvider.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    /**
     * Pulls a model on every call. In DaggerSettingsComponent that provider is unscoped, so each
     * PresenterProvider wraps its own model.
     */
    public PresenterProvider<SettingsPresenter> providePresenterProvider() {
        return d_2.a(
                module.providePresenterProvider(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<PresenterProvider<SettingsPresenter>> create(
            SettingsModule module, Provider<SettingsModel> modelProvider) {
        return new PresenterFactory(module, modelProvider);
    }
}
