/*
 * Dagger members injector for BoostActivity. create wraps the component's provider, and each
 * injectMembers call asks that provider for a value and writes it into the activity.
 */
package com.talvivia.android.solo.batteryapp.boost.view.impl;

import com.talvivia.android.solo.batteryapp.boost.presenter.BoostPresenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BoostActivity's presenterProvider field from the component's provider.
 */
public final class BoostActivityMembersInjector implements MembersInjector<BoostActivity> {
  private final Provider<PresenterProvider<BoostPresenter>> presenterProvider;

  public BoostActivityMembersInjector(Provider<PresenterProvider<BoostPresenter>> presenterProvider) {
    // The assert only checks when assertions are enabled; otherwise a null provider goes unnoticed
    // until injectMembers calls get on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BoostActivity instance) {
    // A null activity is refused before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Written directly, so BoostActivity must declare presenterProvider non-private in this
    // package.
    instance.presenterProvider = presenterProvider.get();
  }

  public static MembersInjector<BoostActivity> create(
      Provider<PresenterProvider<BoostPresenter>> presenterProvider) {
    return new BoostActivityMembersInjector(presenterProvider);
  }
}
