/*
 * Gives a BatteryTemperatureActivity its presenter field from a Provider typed
 * PresenterProvider<AboutPresenter2>, so that field's type must accept this value.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import dagger.MembersInjector;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.presenter.AboutPresenter2;

import javax.inject.Provider;

public final class BatteryTemperatureActivityMembersInjector implements MembersInjector<BatteryTemperatureActivity> {
  private final Provider<PresenterProvider<AboutPresenter2>> presenterProvider;

  public BatteryTemperatureActivityMembersInjector(
      Provider<PresenterProvider<AboutPresenter2>> presenterProvider) {
    // Effective only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static shorthand for the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<BatteryTemperatureActivity> create(
      Provider<PresenterProvider<AboutPresenter2>> presenterProvider) {
    return new BatteryTemperatureActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BatteryTemperatureActivity instance) {
    injectBatteryTemperatureActivity(instance);
  }

  public void injectBatteryTemperatureActivity(BatteryTemperatureActivity instance) {
    // Refuses a null activity before any Provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider is read on each injection call, so repeated injection replaces the field.
    instance.presenter = presenterProvider.get();
  }
}
