/*
 * Presenter contract for the station screen: load the Station and save changed counts, with Object
 * as the view type.
 */
package com.talvivia.android.solo.batteryapp.station.presenter;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.Station;

public interface StationPresenter extends Presenter<Object>{
  Station getStation();
  void saveStation(Station newStation);
}
