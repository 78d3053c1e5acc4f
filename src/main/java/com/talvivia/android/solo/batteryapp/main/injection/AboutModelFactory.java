/*
 * Dagger factory for BatteryTipProvider: each get calls AboutModule.provideModel, which builds a
 * new BatteryTipProviderImpl, so callers never share an instance through this factory. A null
 * result from the module raises a NullPointerException with the given message.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.main.data2.BatteryTipProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutModelFactory implements Factory<BatteryTipProvider> {
  private final AboutModule module;

  public AboutModelFactory(AboutModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BatteryTipProvider get() {
    return createModel();
  }

  public BatteryTipProvider createModel() {
    return Preconditions.checkNotNull(
        module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BatteryTipProvider> create(AboutModule module) {
    return new AboutModelFactory(module);
  }
}
