/*
 * Sets a LowPowerActivity's presenterProvider and settings fields by reading two providers fixed
 * at construction. injectMembers rejects a null activity with a NullPointerException before
 * touching any field. It then calls get on each provider for every injection, so repeated
 * injection can hand out new objects if the providers create them.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

import dagger.MembersInjector;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.save.presenter.LowPowerPresenter;

import javax.inject.Provider;

public final class LowPowerActivity_MembersInjector implements MembersInjector<LowPowerActivity> {
  private final Provider<PresenterProvider<LowPowerPresenter>> presenterProvider;
  private final Provider<BatterySettings> settingsProvider;

  public LowPowerActivity_MembersInjector(
      Provider<PresenterProvider<LowPowerPresenter>> presenterProvider, 
      Provider<BatterySettings> settingsProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<LowPowerActivity> create(
      Provider<PresenterProvider<LowPowerPresenter>> presenterProvider, 
      Provider<BatterySettings> settingsProvider) {
    return new LowPowerActivity_MembersInjector(presenterProvider, settingsProvider);
  }

  @Override
  public void injectMembers(LowPowerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is written before the settings field, so if the first get throws,
    // settings stays unset.
    instance.presenterProvider = presenterProvider.get();
    instance.settings = settingsProvider.get();
  }
}
