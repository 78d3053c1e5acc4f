/*
 * Dagger factory for the about screen's presenter provider: each get asks the BatteryTipProvider
 * provider for a value and passes it to AboutModule.provideWrapper, so a new wrapper comes back
 * per call. Null from the module raises a NullPointerException carrying the given message.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.BatteryTipProvider;
import com.talvivia.android.solo.batteryapp.main.presenter.AboutPresenter2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutWrapperFactory implements Factory<PresenterProvider<AboutPresenter2>> {
  private final AboutModule module;
  private final Provider<BatteryTipProvider> provider;

  public AboutWrapperFactory(AboutModule module, Provider<BatteryTipProvider> provider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later in createWrapper.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PresenterProvider<AboutPresenter2> get() {
    return createWrapper();
  }

  public PresenterProvider<AboutPresenter2> createWrapper() {
    return Preconditions.checkNotNull(
        module.provideWrapper(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PresenterProvider<AboutPresenter2>> create(
      AboutModule module, Provider<BatteryTipProvider> provider) {
    return new AboutWrapperFactory(module, provider);
  }
}
