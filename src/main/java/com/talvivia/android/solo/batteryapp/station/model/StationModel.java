/*
 * Reads and writes the Station record behind the station screen.
 */
package com.talvivia.android.solo.batteryapp.station.model;

import com.talvivia.android.solo.batteryapp.dao.dbentitys.Station;

public interface StationModel {
  Station getStation();
  void saveStation(Station bean);
}
