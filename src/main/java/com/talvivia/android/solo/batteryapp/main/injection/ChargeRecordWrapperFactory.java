/*
 * Dagger factory for the presenter provider typed for BatteryTempPresenter: each get takes a
 * SettingsStore from the injected provider, passes it to ChargeRecordModule.provideWrapper and
 * returns that new wrapper.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.SettingsStore;
import com.talvivia.android.solo.batteryapp.main.presenter.BatteryTempPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChargeRecordWrapperFactory implements Factory<PresenterProvider<BatteryTempPresenter>> {
  private final ChargeRecordModule module;
  private final Provider<SettingsStore> provider;

  public ChargeRecordWrapperFactory(ChargeRecordModule module, Provider<SettingsStore> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PresenterProvider<BatteryTempPresenter> get() {
    return createWrapper();
  }

  public PresenterProvider<BatteryTempPresenter> createWrapper() {
    // The store is fetched again on each call, so wrappers share a store only if the SettingsStore
    // provider returns the same instance; a null wrapper throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideWrapper(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PresenterProvider<BatteryTempPresenter>> create(
      ChargeRecordModule module, Provider<SettingsStore> provider) {
    return new ChargeRecordWrapperFactory(module, provider);
  }
}
