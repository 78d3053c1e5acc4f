/*
 * Dagger factory that supplies a PatternEditModel by passing each get() call to the module's
 * provideModeManager() method, with nothing cached here.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.save.mvp.PatternEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseValueFactory implements Factory<PatternEditModel> {
  private final PowerSaveModule2 module;

  public BaseValueFactory(PowerSaveModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PatternEditModel get() {
    // A null from the module fails here with a NullPointerException carrying this message, so null
    // never reaches the injection site.
    return Preconditions.checkNotNull(module.provideModeManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PatternEditModel> create(PowerSaveModule2 module) {
    return new BaseValueFactory(module);
  }
}
