/*
 * Dagger factory for TimeSwitchController that calls
 * TimeSwitchListModule.provideTimeSwitchListRepository() on each get(), so each call returns a
 * newly constructed TimeSwitchManager.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.save.mvp.TimeSwitchController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeSwitchListRepositoryFactory implements Factory<TimeSwitchController> {
  private final TimeSwitchListModule module;

  public TimeSwitchListRepositoryFactory(TimeSwitchListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TimeSwitchController get() {
    // A null return would throw NullPointerException here; the module method always constructs a
    // manager, so this path matters only if the module changes.
    return Preconditions.checkNotNull(module.provideTimeSwitchListRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimeSwitchController> create(TimeSwitchListModule module) {
    return new TimeSwitchListRepositoryFactory(module);
  }
}
