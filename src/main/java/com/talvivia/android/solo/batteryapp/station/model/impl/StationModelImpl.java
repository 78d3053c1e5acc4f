/*
 * Keeps the station counters in the database, one Station row per app version code. getStation()
 * reads on the calling thread and creates the row on first use. saveStation() writes through the
 * DAO's rx wrapper, and any error goes to a LocatedCrashSubscriber tagged with this class's name.
 */
package com.talvivia.android.solo.batteryapp.station.model.impl;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.common.c.LocatedCrashSubscriber;
import com.talvivia.android.solo.batteryapp.common.utils.DeviceUtils;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.Station;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.StationDao;
import com.talvivia.android.solo.batteryapp.station.model.StationModel;

import javax.inject.Inject;

public final class StationModelImpl implements StationModel {
  /**
   * Full class name, passed to the error subscriber in saveStation().
   */
  private String tag = getClass().getName();
  private Context context;


  @Inject
  public StationModelImpl(Context context) {
    this.context = context;
  }

  @Override
  public Station getStation() {
    StationDao stationDao = BatteryDbManager.getInstance().newSession().getStationDao();
    // unique() returns null when no row has this version code, which leads into the insert below.
    Station station = stationDao.queryBuilder().where(StationDao.Properties.VersionCode
        .eq(DeviceUtils.getVersionCode(context))).unique();
    // First visit for this version creates the row with zero counts and inserts it at once, so the
    // row has its key before it is returned.
    if (station == null) {
      station = new Station(null, DeviceUtils.getVersionCode(context),
          DeviceUtils.getVersionName(context), 0, 0, 0, 0);
      stationDao.insert(station);
    }
    return station;
  }

  @Override
  public void saveStation(Station station) {
    // update() finds the row by primary key, so the station passed in should be one from
    // getStation(), which always returns a stored row.
    BatteryDbManager.getInstance().newSession().getStationDao().rx().update(station)
        .subscribe(new LocatedCrashSubscriber(tag));
  }
}
