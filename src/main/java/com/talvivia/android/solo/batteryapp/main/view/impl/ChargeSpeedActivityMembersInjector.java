/*
 * Injects a ChargeSpeedActivity by writing a PresenterProvider<ChargeSpeedPresenter> into its
 * field named presenterProvider. The injector's own field of that name is the javax.inject
 * Provider that produces the value.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import dagger.MembersInjector;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.presenter.ChargeSpeedPresenter;

import javax.inject.Provider;

public final class ChargeSpeedActivityMembersInjector implements MembersInjector<ChargeSpeedActivity> {
  private final Provider<PresenterProvider<ChargeSpeedPresenter>> presenterProvider;

  public ChargeSpeedActivityMembersInjector(
      Provider<PresenterProvider<ChargeSpeedPresenter>> presenterProvider) {
    // Enforced only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChargeSpeedActivity> create(
      Provider<PresenterProvider<ChargeSpeedPresenter>> presenterProvider) {
    return new ChargeSpeedActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChargeSpeedActivity instance) {
    injectChargeSpeedActivity(instance);
  }

  public void injectChargeSpeedActivity(ChargeSpeedActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The left side is the activity's field and the right side is this class's Provider; the names
    // match but the types differ.
    instance.presenterProvider = presenterProvider.get();
  }
}
