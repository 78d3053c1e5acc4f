/*
 * Injects PowerInfoActivity's presenter field from a
 * Provider<PresenterProvider<PowerInfoPresenter>> under the Dagger MembersInjector contract.
 * Nothing is resolved at construction; the provider's get() runs on each injectMembers call, after
 * the instance has been checked for null.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.presenter.PowerInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PowerInfoActivityMembersInjector implements MembersInjector<PowerInfoActivity> {
  private final Provider<PresenterProvider<PowerInfoPresenter>> presenterProvider;

  public PowerInfoActivityMembersInjector(
      Provider<PresenterProvider<PowerInfoPresenter>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PowerInfoActivity> create(
      Provider<PresenterProvider<PowerInfoPresenter>> presenterProvider) {
    return new PowerInfoActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PowerInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so it must stay visible from this package and cannot be
    // private in PowerInfoActivity.
    instance.presenter = presenterProvider.get();
  }
}
