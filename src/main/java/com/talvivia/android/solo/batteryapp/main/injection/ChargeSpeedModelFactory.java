/*
 * Dagger factory for ConfigLoader: each get reads a Context and a BatterySettings from their
 * providers and passes both to ChargeSpeedModule.provideModel, which builds a new
 * ConfigLoaderImpl. The providers are asked on every call, not once at construction.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.main.data2.ConfigLoader;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChargeSpeedModelFactory implements Factory<ConfigLoader> {
  private final ChargeSpeedModule module;
  private final Provider<Context> contextProvider;
  private final Provider<BatterySettings> batterySettingsProvider;

  public ChargeSpeedModelFactory(
      ChargeSpeedModule module, 
      Provider<Context> contextProvider, 
      Provider<BatterySettings> batterySettingsProvider) {
    // Asserts run only with assertions enabled; without them a null argument is stored and fails
    // on the first get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert batterySettingsProvider != null;
    this.batterySettingsProvider = batterySettingsProvider;
  }

  @Override
  public ConfigLoader get() {
    return createModel();
  }

  public ConfigLoader createModel() {
    // Java evaluates arguments left to right, so the Context provider is called before the
    // BatterySettings provider; a null result throws with this message.
    return Preconditions.checkNotNull(
        module.provideModel(contextProvider.get(), batterySettingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigLoader> create(
      ChargeSpeedModule module, 
      Provider<Context> contextProvider, 
      Provider<BatterySettings> batterySettingsProvider) {
    return new ChargeSpeedModelFactory(module, contextProvider, batterySettingsProvider);
  }
}
