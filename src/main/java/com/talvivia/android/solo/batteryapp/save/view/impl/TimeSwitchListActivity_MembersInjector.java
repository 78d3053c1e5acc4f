/*
 * Sets the presenterProvider field of a TimeSwitchListActivity, its only injected member, from one
 * provider given to create or the constructor. injectMembers throws a NullPointerException for a
 * null activity and otherwise stores one get result, replacing any earlier value. The
 * constructor's assert checks the provider only when assertions are on.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

import dagger.MembersInjector;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.save.presenter.TimeSwitchPresenter;

import javax.inject.Provider;

public final class TimeSwitchListActivity_MembersInjector implements MembersInjector<TimeSwitchListActivity> {
  private final Provider<PresenterProvider<TimeSwitchPresenter>> presenterProvider;

  public TimeSwitchListActivity_MembersInjector(
      Provider<PresenterProvider<TimeSwitchPresenter>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TimeSwitchListActivity> create(
      Provider<PresenterProvider<TimeSwitchPresenter>> presenterProvider) {
    return new TimeSwitchListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TimeSwitchListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterProvider = presenterProvider.get();
  }
}
