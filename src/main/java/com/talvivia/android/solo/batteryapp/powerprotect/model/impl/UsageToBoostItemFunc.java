/*
 * Looks up the stored usage record for a running app's package, creating an unsaved one when none
 * exists, and refreshes its process size; queryAppUsage maps each running AppInfo through it.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.model.impl;

import com.talvivia.android.boostlibrary.model.AppInfo;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseageDao;

import rx.functions.Func1;

final class UsageToBoostItemFunc implements Func1 {
  private final AppUseageDao dao;

  private UsageToBoostItemFunc(AppUseageDao dao) {
    this.dao = dao;
  }

  public static Func1 create(AppUseageDao dao) {
    return new UsageToBoostItemFunc(dao);
  }

  @Override public Object call(Object o) {
    AppInfo appInfo = (AppInfo) o;
    AppUseage useage = dao.queryBuilder()
        .where(AppUseageDao.Properties.PackageName.eq(appInfo.getPackageName()))
        .unique();
    if (useage == null) {
      // New detected.
      useage = new AppUseage();
      useage.setId(null);
      useage.processSize = (int) appInfo.getProcessSize();
      useage.setPackageName(appInfo.getPackageName());
      // New packages start blocked, with -1 as last boost time, which isBoostExpired treats as
      // never boosted, so they pass ExpiredFilter.
      useage.setBlock(true);
      useage.setType(1);
      useage.setLastBoostTime(-1L);
    } else {
      // Existing records keep their stored block flag and last boost time; only the size is
      // refreshed, and nothing is written back here.
      useage.processSize = (int) appInfo.getProcessSize();
    }

    useage.itemType = 1;
    return useage;
  }
}
