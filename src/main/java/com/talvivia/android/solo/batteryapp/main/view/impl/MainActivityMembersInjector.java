/*
 * Injects a MainActivity with two values: presenterProvider from a Provider of
 * PresenterProvider<MainPresenter>, and preferenceHelper from a Provider<BatterySettings>. Both
 * Providers are kept from construction and read in that order each time injection runs.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import dagger.MembersInjector;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.main.presenter.MainPresenter;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PresenterProvider<MainPresenter>> presenterProvider;

  private final Provider<BatterySettings> settingsProvider;

  public MainActivityMembersInjector(
      Provider<PresenterProvider<MainPresenter>> presenterProvider,
      Provider<BatterySettings> settingsProvider) {
    // Each assert is checked only with assertions enabled; otherwise a null Provider fails at its
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PresenterProvider<MainPresenter>> presenterProvider,
      Provider<BatterySettings> settingsProvider) {
    return new MainActivityMembersInjector(presenterProvider, settingsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectMainActivity(instance);
  }

  public void injectMainActivity(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If this throws, preferenceHelper is left untouched.
    instance.presenterProvider = presenterProvider.get();
    // The settings value is fetched separately from the presenter and stored in preferenceHelper.
    instance.preferenceHelper = settingsProvider.get();
  }
}
