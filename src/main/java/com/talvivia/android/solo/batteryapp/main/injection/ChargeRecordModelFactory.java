/*
 * Dagger factory for SettingsStore: get calls createModel, which asks
 * ChargeRecordModule.provideModel for a new SettingsStoreImpl each time and throws a
 * NullPointerException with the given message if the module returns null.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.main.data2.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChargeRecordModelFactory implements Factory<SettingsStore> {
  private final ChargeRecordModule module;

  public ChargeRecordModelFactory(ChargeRecordModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingsStore get() {
    return createModel();
  }

  public SettingsStore createModel() {
    return Preconditions.checkNotNull(
        module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsStore> create(ChargeRecordModule module) {
    return new ChargeRecordModelFactory(module);
  }
}
