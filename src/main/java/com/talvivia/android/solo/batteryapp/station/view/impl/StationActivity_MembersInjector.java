/*
 * Fills StationActivity's package-private presenterProvider field from the given provider, which
 * works because this class is in the same package. Each injectMembers call asks the provider
 * again, so through DaggerStationComponent every injection gets a new PresenterProvider. A null
 * activity is rejected with NullPointerException.
 */
package com.talvivia.android.solo.batteryapp.station.view.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.station.presenter.StationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationActivity_MembersInjector implements MembersInjector<StationActivity> {
  private final Provider<PresenterProvider<StationPresenter>> presenterProvider;

  public StationActivity_MembersInjector(
        Provider<PresenterProvider<StationPresenter>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Replaces any earlier value, so injecting twice leaves the activity holding only the latest
    // provider.
    instance.presenterProvider = presenterProvider.get();
  }

  public static MembersInjector<StationActivity> create(
      Provider<PresenterProvider<StationPresenter>> presenterProvider) {
    return new StationActivity_MembersInjector(presenterProvider);
  }
}
