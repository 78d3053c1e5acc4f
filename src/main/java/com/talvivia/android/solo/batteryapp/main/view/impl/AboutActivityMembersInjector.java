/*
 * Fills an AboutActivity's presenter field with the PresenterProvider<AboutPresenter> obtained
 * from the Provider given at construction. injectMembers and injectAboutActivity do the same work.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import dagger.MembersInjector;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.presenter.AboutPresenter;

import javax.inject.Provider;

public final class AboutActivityMembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<PresenterProvider<AboutPresenter>> presenterProvider;

  public AboutActivityMembersInjector(
      Provider<PresenterProvider<AboutPresenter>> presenterProvider) {
    // Java checks this assert only when assertions are enabled. Otherwise a null Provider passes
    // here and fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<PresenterProvider<AboutPresenter>> presenterProvider) {
    return new AboutActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    injectAboutActivity(instance);
  }

  public void injectAboutActivity(AboutActivity instance) {
    // Rejects a null target before the Provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider is asked anew on every injection.
    instance.presenter = presenterProvider.get();
  }
}
