/*
 * Dagger factory for SaveModeDataSource that forwards every get() to
 * SaveModeModule.provideSaveModeRepository(), yielding a new SaveModeDataSourceImpl per call.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SaveModeRepositoryFactory implements Factory<SaveModeDataSource> {
  private final SaveModeModule module;

  public SaveModeRepositoryFactory(SaveModeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SaveModeDataSource get() {
    // checkNotNull turns a null return into a NullPointerException, so injection never receives
    // null.
    return Preconditions.checkNotNull(module.provideSaveModeRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SaveModeDataSource> create(SaveModeModule module) {
    return new SaveModeRepositoryFactory(module);
  }
}
