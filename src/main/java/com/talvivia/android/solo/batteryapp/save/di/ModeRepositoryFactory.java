/*
 * Dagger factory for SaveModeRepository: each get call asks
 * ModeSettingModule.provideModeSettingModel for a repository and turns a null result into a
 * NullPointerException. Nothing is cached here, so whether repeated calls share an instance
 * depends on the module.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModeRepositoryFactory implements Factory<SaveModeRepository> {
  private final ModeSettingModule module;

  public ModeRepositoryFactory(ModeSettingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SaveModeRepository get() {
    return provideRepository();
  }

  public SaveModeRepository provideRepository() {
    return Preconditions.checkNotNull(
        module.provideModeSettingModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SaveModeRepository> create(ModeSettingModule module) {
    return new ModeRepositoryFactory(module);
  }
}
