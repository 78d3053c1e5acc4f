/*
 * Binds the station screen's model and presenter provider: the model wraps the Context, and the
 * presenter provider holds that model to build presenters later.
 */
package com.talvivia.android.solo.batteryapp.station.di;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.station.model.StationModel;
import com.talvivia.android.solo.batteryapp.station.model.impl.StationModelImpl;
import com.talvivia.android.solo.batteryapp.station.presenter.StationPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public final class StationModule {
  @Provides
  public StationModel provideStationModel(Context context) {
    return new StationModelImpl(context);
  }

  /**
   * Returns a provider rather than a presenter, so a presenter is only built when that provider's
   * get() is called.
   */
  @Provides
  public PresenterProvider<StationPresenter> providePresenter(StationModel stationModel) {
    return StationPresenterWrapper.create(stationModel);
  }

}
