/*
 * Injects a PowerSaveActivity with a provider of its SavePresenter and with BatterySettings, both
 * read from the providers supplied to create or the constructor. A null activity is refused with a
 * NullPointerException. Otherwise each injectMembers call pulls one get from each provider and
 * overwrites any earlier values in presenterProvider and settings.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

import dagger.MembersInjector;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.save.presenter.SavePresenter;

import javax.inject.Provider;

public final class PowerSaveActivity_MembersInjector implements MembersInjector<PowerSaveActivity> {
  private final Provider<PresenterProvider<SavePresenter>> presenterProvider;
  private final Provider<BatterySettings> settingsProvider;

  public PowerSaveActivity_MembersInjector(
      Provider<PresenterProvider<SavePresenter>> presenterProvider, 
      Provider<BatterySettings> settingsProvider) {
    // Null providers are caught here only when assertions are enabled; without them the failure
    // moves to the first injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<PowerSaveActivity> create(
      Provider<PresenterProvider<SavePresenter>> presenterProvider, 
      Provider<BatterySettings> settingsProvider) {
    return new PowerSaveActivity_MembersInjector(presenterProvider, settingsProvider);
  }

  @Override
  public void injectMembers(PowerSaveActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterProvider = presenterProvider.get();
    instance.settings = settingsProvider.get();
  }
}
