/*
 * Holds one StationModel and builds a new StationPresenterImpl around it on every get(), so all
 * presenters from the same wrapper share that model instance.
 */
package com.talvivia.android.solo.batteryapp.station.di;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.station.model.StationModel;
import com.talvivia.android.solo.batteryapp.station.presenter.impl.StationPresenterImpl;

final class StationPresenterWrapper implements PresenterProvider {
  private final StationModel model;

  private StationPresenterWrapper(StationModel model) {
    this.model = model;
  }

  public static PresenterProvider create(StationModel model) {
    return new StationPresenterWrapper(model);
  }

  /**
   * Nothing is cached here; a caller that wants to keep one presenter must hold on to the result.
   */
  @Override
  public Presenter get() {
    return new StationPresenterImpl(model);
  }
}
