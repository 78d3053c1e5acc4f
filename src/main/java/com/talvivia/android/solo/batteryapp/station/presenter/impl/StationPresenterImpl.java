/*
 * Presenter for the station screen that passes both calls straight to the injected StationModel
 * and adds no caching or threading. As a result, getStation() runs its database read on the
 * caller's thread.
 */
package com.talvivia.android.solo.batteryapp.station.presenter.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.Station;
import com.talvivia.android.solo.batteryapp.station.model.StationModel;
import com.talvivia.android.solo.batteryapp.station.presenter.StationPresenter;

import javax.inject.Inject;

public final class StationPresenterImpl extends BasePresenter<Object> implements StationPresenter{
  private final StationModel model;

  @Inject
  public StationPresenterImpl(StationModel stationModel) {
    this.model = stationModel;
  }

  @Override
  public Station getStation() {
    return model.getStation();
  }

  @Override
  public void saveStation(Station newStation) {
    model.saveStation(newStation);
  }
}
