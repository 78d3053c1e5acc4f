/*
 * Maps a usage record chosen for boosting to a checked AppInfo for the same package. As a side
 * effect it marks the record blocked, stamps the current time as its last boost and writes it to
 * the database.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.model.impl;

import com.talvivia.android.boostlibrary.model.AppInfo;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseageDao;

import rx.functions.Func1;

final class BoostItemToUsageFunc implements Func1 {
  private final AppUseageDao dao;

  private BoostItemToUsageFunc(AppUseageDao dao) {
    this.dao = dao;
  }

  public static Func1 create(AppUseageDao dao) {
    return new BoostItemToUsageFunc(dao);
  }

  @Override public Object call(Object o) {
    AppUseage useage = (AppUseage) o;
    String pkg = useage.getPackageName();
    AppInfo appInfo = new AppInfo();
    appInfo.setPackageName(pkg);
    appInfo.setChecked(true);
    useage.setBlock(true);
    useage.setLastBoostTime(System.currentTimeMillis());
    // The saved timestamp is what makes ExpiredFilter leave this package out of queries for the
    // next 30 minutes.
    dao.insertOrReplace(useage);
    return appInfo;
  }
}
