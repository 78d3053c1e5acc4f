/*
 * Supplies SettingsModel through SettingsModule.provideSettingsModel. On each get it pulls a
 * Context and a BatterySettings from its two providers, and because nothing is cached every call
 * builds a separate model object. DaggerSettingsComponent creates it via create with the
 * AppComponent-backed providers.
 */
package com.talvivia.android.solo.batteryapp.settings.di;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModelFactory implements Factory<SettingsModel> {
    @Override
    public SettingsModel get() {
        return provideSettingsModel();
    }

    private final SettingsModule module;

    private final Provider<Context> contextProvider;

    private final Provider<BatterySettings> utilsProvider;

    public SettingsModelFactory(
            SettingsModule module,
            Provider<Context> contextProvider,
            Provider<BatterySettings> utilsProvider) {
        // These are Java asserts, checked only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
    }

    /**
     * Both providers are queried before the module is called; a null result from the module
     * becomes a NullPointerException carrying this message.
     */
    public SettingsModel provideSettingsModel() {
        return Preconditions.checkNotNull(
                module.provideSettingsModel(contextProvider.get(), utilsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingsModel> create(
            SettingsModule module,
            Provider<Context> contextProvider,
            Provider<BatterySettings> utilsProvider) {
        return new SettingsModelFactory(module, contextProvider, utilsProvider);
    }
}
