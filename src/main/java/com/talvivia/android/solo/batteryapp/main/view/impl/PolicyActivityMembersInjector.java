/*
 * Implements Dagger's MembersInjector for PolicyActivity: the constructor stores a Provider of
 * PresenterProvider<PolicyPresenter>, and injectMembers copies provider.get() into the activity's
 * presenter field. create is a static factory that just wraps the constructor.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.presenter.PolicyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PolicyActivityMembersInjector implements MembersInjector<PolicyActivity> {
  private final Provider<PresenterProvider<PolicyPresenter>> presenterProvider;

  public PolicyActivityMembersInjector(
      Provider<PresenterProvider<PolicyPresenter>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PolicyActivity> create(
      Provider<PresenterProvider<PolicyPresenter>> presenterProvider) {
    return new PolicyActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PolicyActivity instance) {
    // A null activity is rejected with an explicit message before the provider is touched, so no
    // get() call happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
