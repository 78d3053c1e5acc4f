/*
 * Sets a BatteryHealthChargeActivity's presenter field to whatever
 * PresenterProvider<BatteryHealthChargePresenter> the held Provider returns. The injectMembers
 * entry point forwards to injectBatteryHealthChargeActivity, which can also be called directly.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import dagger.MembersInjector;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.presenter.BatteryHealthChargePresenter;

import javax.inject.Provider;

public final class BatteryHealthChargeActivityMembersInjector implements MembersInjector<BatteryHealthChargeActivity> {
  private final Provider<PresenterProvider<BatteryHealthChargePresenter>> presenterProvider;

  public BatteryHealthChargeActivityMembersInjector(
      Provider<PresenterProvider<BatteryHealthChargePresenter>> presenterProvider) {
    // Guards the Provider only when assertions are on. With them off, a null Provider is stored
    // and fails at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BatteryHealthChargeActivity> create(
      Provider<PresenterProvider<BatteryHealthChargePresenter>> presenterProvider) {
    return new BatteryHealthChargeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BatteryHealthChargeActivity instance) {
    injectBatteryHealthChargeActivity(instance);
  }

  public void injectBatteryHealthChargeActivity(BatteryHealthChargeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs once per call, so injecting the same activity twice reassigns the field.
    instance.presenter = presenterProvider.get();
  }
}
