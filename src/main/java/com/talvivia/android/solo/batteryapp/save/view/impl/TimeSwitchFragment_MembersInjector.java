/*
 * Fills a TimeSwitchFragment's mPresenterProvider from a provider of a BatteryPresenter holder,
 * and its mSettings from a BatterySettings provider. create and the constructor keep both
 * providers. Every injectMembers call rejects a null fragment, then reads each provider once and
 * assigns the results straight to the fragment's fields.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

import dagger.MembersInjector;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.save.presenter.BatteryPresenter;

import javax.inject.Provider;

public final class TimeSwitchFragment_MembersInjector implements MembersInjector<TimeSwitchFragment> {
  private final Provider<PresenterProvider<BatteryPresenter>> presenterProvider;
  private final Provider<BatterySettings> settingsProvider;

  public TimeSwitchFragment_MembersInjector(
      Provider<PresenterProvider<BatteryPresenter>> presenterProvider, 
      Provider<BatterySettings> settingsProvider) {
    // With assertions disabled, a null provider is stored silently and surfaces as a
    // NullPointerException during injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<TimeSwitchFragment> create(
      Provider<PresenterProvider<BatteryPresenter>> presenterProvider, 
      Provider<BatterySettings> settingsProvider) {
    return new TimeSwitchFragment_MembersInjector(presenterProvider, settingsProvider);
  }

  @Override
  public void injectMembers(TimeSwitchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenterProvider = presenterProvider.get();
    instance.mSettings = settingsProvider.get();
  }
}
