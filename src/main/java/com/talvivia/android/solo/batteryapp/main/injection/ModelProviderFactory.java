/*
 * Produces a HistoryStore on each get by calling AboutModule2.provideModel without caching, so
 * every call returns whatever the module produces at that moment.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.main.data2.HistoryStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelProviderFactory implements Factory<HistoryStore> {
  private final AboutModule2 module;

  @Override
  public HistoryStore get() {
    return getModel();
  }

  /**
   * The assert checks for a null module only when assertions are enabled; otherwise the failure
   * appears on the first get.
   */
  public ModelProviderFactory(AboutModule2 module) {
    assert module != null;
    this.module = module;
  }

  public HistoryStore getModel() {
    // A null HistoryStore from the module throws NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryStore> create(AboutModule2 module) {
    return new ModelProviderFactory(module);
  }
}
