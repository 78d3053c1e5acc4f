/*
 * Dagger factory for the status presenter provider. Each get() pulls a CardSource from the
 * injected provider and passes it to BatteryMainModule.provideStatusPresenter, and a null result
 * fails through Preconditions.checkNotNull.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.CardSource;
import com.talvivia.android.solo.batteryapp.main.presenter.BatteryStatusPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainPresenterFactory3 implements Factory<PresenterProvider<BatteryStatusPresenter>> {
  private final BatteryMainModule module;
  private final Provider<CardSource> cardSourceProvider;

  public MainPresenterFactory3(BatteryMainModule module, Provider<CardSource> cardSourceProvider) {
    assert module != null;
    this.module = module;
    // Like the module check above, this assert has effect only when assertions are enabled at
    // runtime.
    assert cardSourceProvider != null;
    this.cardSourceProvider = cardSourceProvider;
  }

  @Override
  public PresenterProvider<BatteryStatusPresenter> get() {
    // A CardSource is requested on every get() call. If CardSourceFactory backs the provider, each
    // call therefore yields a provider wrapped around a brand-new CardSourceImpl.
    return Preconditions.checkNotNull(
        module.provideStatusPresenter(cardSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PresenterProvider<BatteryStatusPresenter>> create(
      BatteryMainModule module, Provider<CardSource> cardSourceProvider) {
    return new MainPresenterFactory3(module, cardSourceProvider);
  }
}
