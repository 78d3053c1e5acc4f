/*
 * Adapts PowerProtectModule.provideModel to a Dagger Factory: each get calls the module again, so
 * every call yields a new PowerProtectModelImpl, and a null return becomes a NullPointerException
 * with a fixed message.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.di;

import com.talvivia.android.solo.batteryapp.powerprotect.model.PowerProtectModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelFactory implements Factory<PowerProtectModel> {
  private final PowerProtectModule module;

  public ModelFactory(PowerProtectModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PowerProtectModel get() {
    return Preconditions.checkNotNull(
        module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PowerProtectModel> create(PowerProtectModule module) {
    return new ModelFactory(module);
  }
}
