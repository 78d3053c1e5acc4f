/*
 * Dagger factory for SaveModeFeature that calls PowerSaveModule.providePowerSaveRepository() on
 * each get(), so each call yields a new SaveModeFeatureImpl.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PowerSaveModeRepositoryFactory implements Factory<SaveModeFeature> {
  private final PowerSaveModule module;

  public PowerSaveModeRepositoryFactory(PowerSaveModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SaveModeFeature get() {
    // Null results are turned into a NullPointerException, although the module method always
    // constructs an object.
    return Preconditions.checkNotNull(module.providePowerSaveRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SaveModeFeature> create(PowerSaveModule module) {
    return new PowerSaveModeRepositoryFactory(module);
  }
}
