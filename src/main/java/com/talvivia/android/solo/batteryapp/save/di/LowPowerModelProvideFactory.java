/*
 * Adapts LowPowerModule.provideLowPowerModel into a Factory. Each get() asks the module again and
 * fails with NullPointerException if the module returns null.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.save.mvp.LowPowerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LowPowerModelProvideFactory implements Factory {
  private final LowPowerModule module;

  @Override
  public LowPowerController get() {
    return provideModel();
  }

  public LowPowerModelProvideFactory(LowPowerModule module) {
    assert module != null;
    this.module = module;
  }

  public LowPowerController provideModel() {
    // The module returns a new LowPowerControllerImpl on each call, so every get() yields a
    // separate controller.
    return Preconditions.checkNotNull(module.provideLowPowerModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LowPowerController> create(LowPowerModule module) {
    return new LowPowerModelProvideFactory(module);
  }
}
