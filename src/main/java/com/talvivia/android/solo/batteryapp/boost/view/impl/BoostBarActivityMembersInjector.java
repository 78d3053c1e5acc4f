/*
 * Dagger members injector for BoostBarActivity. It holds one provider per injected field, and each
 * injectMembers call reads both providers afresh and writes the results into the activity.
 */
package com.talvivia.android.solo.batteryapp.boost.view.impl;

import com.talvivia.android.solo.batteryapp.boost.presenter.BoostPresenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BoostBarActivity's presenterProvider and batterySettings fields.
 */
public final class BoostBarActivityMembersInjector implements MembersInjector<BoostBarActivity> {
  private final Provider<PresenterProvider<BoostPresenter>> presenterProvider;
  private final Provider<BatterySettings> batterySettingsProvider;

  public BoostBarActivityMembersInjector(Provider<PresenterProvider<BoostPresenter>> presenterProvider,
      Provider<BatterySettings> batterySettingsProvider) {
    // The asserts check only when assertions are enabled; a null provider otherwise fails at the
    // first injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert batterySettingsProvider != null;
    this.batterySettingsProvider = batterySettingsProvider;
  }

  @Override
  public void injectMembers(BoostBarActivity instance) {
    // A null activity is refused before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two fields are set in declaration order. If the first get throws, the activity is left
    // with neither field set.
    instance.presenterProvider = presenterProvider.get();
    instance.batterySettings = batterySettingsProvider.get();
  }

  /**
   * Takes the providers in the same order as the constructor, presenter first.
   */
  public static MembersInjector<BoostBarActivity> create(
      Provider<PresenterProvider<BoostPresenter>> presenterProvider,
      Provider<BatterySettings> batterySettingsProvider) {
    return new BoostBarActivityMembersInjector(presenterProvider, batterySettingsProvider);
  }
}
