/*
 * Dagger factory for SaveModeEditor that passes each get() to
 * TimeSwitchModule.provideTimeSwitchRepository(), giving a new DefaultTimeSwitchLoader per call.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeEditor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeSwitchRepositoryFactory implements Factory<SaveModeEditor> {
  private final TimeSwitchModule module;

  public TimeSwitchRepositoryFactory(TimeSwitchModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SaveModeEditor get() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(module.provideTimeSwitchRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SaveModeEditor> create(TimeSwitchModule module) {
    return new TimeSwitchRepositoryFactory(module);
  }
}
