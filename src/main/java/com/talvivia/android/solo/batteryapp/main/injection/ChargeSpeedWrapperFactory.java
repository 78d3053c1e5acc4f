/*
 * Dagger factory for the charge speed presenter provider. Each get draws a ConfigLoader and a
 * ChargingDailyRepository from the injected providers and passes them to
 * ChargeSpeedModule.provideWrapper, returning a new ChargeSpeedWrapper per call.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.ChargingDailyRepository;
import com.talvivia.android.solo.batteryapp.main.data2.ConfigLoader;
import com.talvivia.android.solo.batteryapp.main.presenter.ChargeSpeedPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChargeSpeedWrapperFactory implements Factory<PresenterProvider<ChargeSpeedPresenter>> {
  private final ChargeSpeedModule module;
  private final Provider<ConfigLoader> configLoaderProvider;
  private final Provider<ChargingDailyRepository> chargingRepositoryProvider;

  public ChargeSpeedWrapperFactory(ChargeSpeedModule module, 
      Provider<ConfigLoader> configLoaderProvider, 
      Provider<ChargingDailyRepository> chargingRepositoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null module or provider
    // is kept and fails with a NullPointerException at the first get.
    assert module != null;
    this.module = module;
    assert configLoaderProvider != null;
    this.configLoaderProvider = configLoaderProvider;
    assert chargingRepositoryProvider != null;
    this.chargingRepositoryProvider = chargingRepositoryProvider;
  }

  @Override
  public PresenterProvider<ChargeSpeedPresenter> get() {
    return createWrapper();
  }

  public PresenterProvider<ChargeSpeedPresenter> createWrapper() {
    // The loader provider is called before the repository provider, by left-to-right argument
    // order; when the loader comes from ChargeSpeedModelFactory, each wrapper gets a new
    // ConfigLoaderImpl. Null from the module throws with this message.
    return Preconditions.checkNotNull(
        module.provideWrapper(configLoaderProvider.get(), chargingRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PresenterProvider<ChargeSpeedPresenter>> create(
      ChargeSpeedModule module, 
      Provider<ConfigLoader> configLoaderProvider, 
      Provider<ChargingDailyRepository> chargingRepositoryProvider) {
    return new ChargeSpeedWrapperFactory(module, configLoaderProvider, chargingRepositoryProvider);
  }
}
