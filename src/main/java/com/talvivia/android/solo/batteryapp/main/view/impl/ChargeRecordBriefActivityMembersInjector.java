/*
 * Puts a PresenterProvider<ChargeRecordBriefPresenter> into a ChargeRecordBriefActivity's
 * presenter field. The Provider comes in through the constructor or create and is read each time
 * injection runs.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import dagger.MembersInjector;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.presenter.ChargeRecordBriefPresenter;

import javax.inject.Provider;

public final class ChargeRecordBriefActivityMembersInjector implements MembersInjector<ChargeRecordBriefActivity> {
  private final Provider<PresenterProvider<ChargeRecordBriefPresenter>> presenterProvider;

  public ChargeRecordBriefActivityMembersInjector(
      Provider<PresenterProvider<ChargeRecordBriefPresenter>> presenterProvider) {
    // This null check depends on assertions being enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChargeRecordBriefActivity> create(
      Provider<PresenterProvider<ChargeRecordBriefPresenter>> presenterProvider) {
    return new ChargeRecordBriefActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChargeRecordBriefActivity instance) {
    injectChargeRecordBriefActivity(instance);
  }

  public void injectChargeRecordBriefActivity(ChargeRecordBriefActivity instance) {
    // A null activity throws a NullPointerException with a fixed message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is a direct field write, so the field cannot be private.
    instance.presenter = presenterProvider.get();
  }
}
