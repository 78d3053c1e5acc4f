/*
 * Dagger members injector that sets a PhoneSavePowerActivity's presenter field to whatever the
 * stored Provider returns. create and the constructor only keep the provider, which is consulted
 * once per injectMembers call, so each injection may receive a different PresenterProvider.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.presenter.PhoneSavePowerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneSavePowerActivityMembersInjector implements MembersInjector<PhoneSavePowerActivity> {
  private final Provider<PresenterProvider<PhoneSavePowerPresenter>> presenterProvider;

  public PhoneSavePowerActivityMembersInjector(
      Provider<PresenterProvider<PhoneSavePowerPresenter>> presenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is stored and
    // surfaces as a NullPointerException at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhoneSavePowerActivity> create(
      Provider<PresenterProvider<PhoneSavePowerPresenter>> presenterProvider) {
    return new PhoneSavePowerActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhoneSavePowerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
