/*
 * Sets a ChargingCalendarActivity's presenterProvider field from a Provider of
 * PresenterProvider<ChargingCalendarPresenter>. injectMembers forwards to
 * injectChargingCalendarActivity, which checks the target and then assigns.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import dagger.MembersInjector;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.presenter.ChargingCalendarPresenter;

import javax.inject.Provider;

public final class ChargingCalendarActivityMembersInjector implements MembersInjector<ChargingCalendarActivity> {
  private final Provider<PresenterProvider<ChargingCalendarPresenter>> presenterProvider;

  public ChargingCalendarActivityMembersInjector(
      Provider<PresenterProvider<ChargingCalendarPresenter>> presenterProvider) {
    // Enforced only under enabled assertions; otherwise a null Provider would fail at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChargingCalendarActivity> create(
      Provider<PresenterProvider<ChargingCalendarPresenter>> presenterProvider) {
    return new ChargingCalendarActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChargingCalendarActivity instance) {
    injectChargingCalendarActivity(instance);
  }

  public void injectChargingCalendarActivity(ChargingCalendarActivity instance) {
    // Fails fast for a null activity before the Provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity field is on the left and the injector's Provider is on the right, even though
    // they share a name.
    instance.presenterProvider = presenterProvider.get();
  }
}
