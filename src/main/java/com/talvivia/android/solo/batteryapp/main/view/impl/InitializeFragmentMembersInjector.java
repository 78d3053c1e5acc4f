/*
 * Fills an InitializeFragment's presenter field from a stored Provider of
 * PresenterProvider<InitializePresenter>. Nothing is read from the Provider until injectMembers or
 * injectInitializeFragment runs.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import dagger.MembersInjector;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.presenter.InitializePresenter;

import javax.inject.Provider;

public final class InitializeFragmentMembersInjector implements MembersInjector<InitializeFragment> {
  private final Provider<PresenterProvider<InitializePresenter>> presenterProvider;

  public InitializeFragmentMembersInjector(
      Provider<PresenterProvider<InitializePresenter>> presenterProvider) {
    // Active only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InitializeFragment> create(
      Provider<PresenterProvider<InitializePresenter>> presenterProvider) {
    return new InitializeFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InitializeFragment instance) {
    injectInitializeFragment(instance);
  }

  public void injectInitializeFragment(InitializeFragment instance) {
    // Null fragments are rejected before the Provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A second injection of the same fragment fetches again and overwrites the field.
    instance.presenter = presenterProvider.get();
  }
}
