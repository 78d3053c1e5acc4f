/*
 * Injects two fields into a BatteryTempActivity: presenterFactory from a Provider of
 * PresenterProvider<BatteryTempPresenter>, and prefs from a Provider<BatterySettings>. Both
 * Providers are stored at construction and read only when injection runs, presenter first and then
 * settings.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import dagger.MembersInjector;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.main.presenter.BatteryTempPresenter;

import javax.inject.Provider;

public final class BatteryTempActivityMembersInjector implements MembersInjector<BatteryTempActivity> {
  private final Provider<PresenterProvider<BatteryTempPresenter>> presenterProvider;

  private final Provider<BatterySettings> settingsProvider;

  public BatteryTempActivityMembersInjector(
      Provider<PresenterProvider<BatteryTempPresenter>> presenterProvider,
      Provider<BatterySettings> settingsProvider) {
    // Each assert runs only with assertions enabled, so a null Provider would otherwise fail at
    // its own get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<BatteryTempActivity> create(
      Provider<PresenterProvider<BatteryTempPresenter>> presenterProvider,
      Provider<BatterySettings> settingsProvider) {
    return new BatteryTempActivityMembersInjector(presenterProvider, settingsProvider);
  }

  @Override
  public void injectMembers(BatteryTempActivity instance) {
    injectBatteryTempActivity(instance);
  }

  public void injectBatteryTempActivity(BatteryTempActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If this get() throws, prefs is left unassigned.
    instance.presenterFactory = presenterProvider.get();
    // Assigned second, from a Provider independent of the presenter one.
    instance.prefs = settingsProvider.get();
  }
}
