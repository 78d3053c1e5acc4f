/*
 * Supplies boost models on request by passing each call to the module and rejecting a null result,
 * so every get call yields the fresh instance the module builds.
 */
package com.talvivia.android.solo.batteryapp.boost.di;

import com.talvivia.android.solo.batteryapp.boost.model.BoostModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoostModelFactory implements Factory<BoostModel> {
  private final BoostModule module;

  public BoostModelFactory(BoostModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BoostModel get() {
    return provideModel();
  }

  public static Factory<BoostModel> create(BoostModule module) {
    return new BoostModelFactory(module);
  }

  public BoostModel provideModel() {
    // If the module ever returns null, this throws NullPointerException with the message below
    // instead of handing null to the injector.
    return Preconditions.checkNotNull(
        module.provideBoostModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
