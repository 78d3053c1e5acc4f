/*
 * Dagger members injector for ShuffleActivity; unlike the sibling injectors, the value from the
 * Provider goes into a field named presenterHolder rather than presenter. The provider is kept
 * from construction and queried once per injectMembers call.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.presenter.ShufflePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShuffleActivityMembersInjector implements MembersInjector<ShuffleActivity> {
  private final Provider<PresenterProvider<ShufflePresenter>> presenterProvider;

  public ShuffleActivityMembersInjector(
      Provider<PresenterProvider<ShufflePresenter>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShuffleActivity> create(
      Provider<PresenterProvider<ShufflePresenter>> presenterProvider) {
    return new ShuffleActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShuffleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any earlier value, so injecting the same activity twice replaces its
    // presenterHolder with a second get() result.
    instance.presenterHolder = presenterProvider.get();
  }
}
