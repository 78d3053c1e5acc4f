/*
 * Produces a MainCardRepository on each get by pulling a Context and a BatterySettings from their
 * providers and passing both to MainModule2.provideMainModel. With no caching, every get builds a
 * new repository.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.main.data2.MainCardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModelFactory implements Factory<MainCardRepository> {
  private final MainModule2 module;

  private final Provider<Context> contextProvider;

  private final Provider<BatterySettings> utilsProvider;

  @Override
  public MainCardRepository get() {
    return getModel();
  }

  /**
   * The asserts guard against null only when assertions are enabled; otherwise the providers are
   * first dereferenced in getModel.
   */
  public MainModelFactory(MainModule2 module, Provider<Context> contextProvider, Provider<BatterySettings> utilsProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public MainCardRepository getModel() {
    // Context is fetched before BatterySettings, so if both providers fail, the Context failure is
    // the one reported.
    return Preconditions.checkNotNull(module.provideMainModel(contextProvider.get(), utilsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainCardRepository> create(MainModule2 module, Provider<Context> contextProvider,
      Provider<BatterySettings> utilsProvider) {
    return new MainModelFactory(module, contextProvider, utilsProvider);
  }
}
