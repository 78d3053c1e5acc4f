/*
 * Supplies a BatteryStatusFragment with its presenter field, taken from a
 * Provider<PresenterProvider<BatteryStatusPresenter>> held since construction. A single method
 * call per fragment instance does the whole injection.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import dagger.MembersInjector;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.presenter.BatteryStatusPresenter;

import javax.inject.Provider;

public final class BatteryStatusFragmentMembersInjector implements MembersInjector<BatteryStatusFragment> {
  private final Provider<PresenterProvider<BatteryStatusPresenter>> presenterProvider;

  public BatteryStatusFragmentMembersInjector(
      Provider<PresenterProvider<BatteryStatusPresenter>> presenterProvider) {
    // This is an assertion only, skipped unless the runtime enables assertions.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BatteryStatusFragment> create(
      Provider<PresenterProvider<BatteryStatusPresenter>> presenterProvider) {
    return new BatteryStatusFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BatteryStatusFragment instance) {
    injectBatteryStatusFragment(instance);
  }

  public void injectBatteryStatusFragment(BatteryStatusFragment instance) {
    // Null targets are refused with a NullPointerException carrying a fixed message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The value is fetched from the Provider at injection time, not at construction.
    instance.presenter = presenterProvider.get();
  }
}
