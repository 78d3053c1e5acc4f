/*
 * Injects an AvailableTimeFragment by assigning its presenter field from a Provider of
 * PresenterProvider<AvailableTimePresenter>. The constructor and create only store that Provider,
 * and nothing is read from it until injection runs.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import dagger.MembersInjector;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.presenter.AvailableTimePresenter;

import javax.inject.Provider;

public final class AvailableTimeFragmentMembersInjector implements MembersInjector<AvailableTimeFragment> {
  private final Provider<PresenterProvider<AvailableTimePresenter>> presenterProvider;

  public AvailableTimeFragmentMembersInjector(
      Provider<PresenterProvider<AvailableTimePresenter>> presenterProvider) {
    // With assertions disabled this check does nothing, so a null Provider shows up only as a
    // NullPointerException at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AvailableTimeFragment> create(
      Provider<PresenterProvider<AvailableTimePresenter>> presenterProvider) {
    return new AvailableTimeFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AvailableTimeFragment instance) {
    injectAvailableTimeFragment(instance);
  }

  public void injectAvailableTimeFragment(AvailableTimeFragment instance) {
    // A null fragment throws here before the Provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
