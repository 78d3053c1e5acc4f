/*
 * Dagger factory that builds BatterySettings from a provided SettingPreference. The static create
 * wraps a provider, and each get() or create() call constructs a new instance from provider.get().
 */
package com.talvivia.android.solo.batteryapp.common.utils;

import com.talvivia.android.solo.batteryapp.common.d.SettingPreference;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BatterySettingsFactory implements Factory<BatterySettings> {
    private final Provider<SettingPreference> provider;

    @Override
    public BatterySettings get() {
        return create();
    }

    public BatterySettingsFactory(Provider<SettingPreference> provider) {
        // Checked only when Java assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    public BatterySettings create() {
        return new BatterySettings(provider.get());
    }

    public static Factory<BatterySettings> create(Provider<SettingPreference> provider) {
        return new BatterySettingsFactory(provider);
    }
}
