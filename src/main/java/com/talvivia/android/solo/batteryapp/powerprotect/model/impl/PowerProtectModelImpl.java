/*
 * Loads usage records for the running apps, keeps those due for another boost, and turns them into
 * a sorted list with an estimated save time per app. queryAppUsage runs UsageToBoostItemFunc and
 * ExpiredFilter, collects the results on the main thread and passes them to buildBoostList.
 * boostApps runs BlockedFilter and BoostItemToUsageFunc on an io thread, then reports the AppInfo
 * list together with a package-to-saveTime map. Each call opens its own DAO session.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.model.impl;

import com.talvivia.android.boostlibrary.model.AppInfo;
import com.talvivia.android.solo.batteryapp.common.c.LocatedCrashSubscriber;
import com.talvivia.android.solo.batteryapp.common.utils.BatteryTimeEstimator;
import com.talvivia.android.solo.batteryapp.dao.AppUseagePercentageComparator;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseageDao;
import com.talvivia.android.solo.batteryapp.powerprotect.model.PowerProtectModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public final class PowerProtectModelImpl implements PowerProtectModel {
  private String tag = getClass().getName();

  @Inject public PowerProtectModelImpl() {
  }

  @Override public void queryAppUsage(List<AppInfo> runningApps, final UsageCallback callback) {
    AppUseageDao dao = BatteryDbManager.getInstance()
        .newSession()
        .getAppUseageDao();

    // Filled by onNext() for each item, and read only when onCompleted() passes it to buildBoostList.
    final List<AppUseage> apps = new ArrayList<>();
    // There is no subscribeOn here, so the database lookups in map and filter run on the calling
    // thread; only delivery moves to the main thread.
    Observable.from(runningApps)
        .map(UsageToBoostItemFunc.create(dao))
        .filter(ExpiredFilter.create(this))
        .onBackpressureBuffer(200L)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LocatedCrashSubscriber<AppUseage>(tag) {
          @Override public void onNext(AppUseage app) {
            super.onNext(app);
            apps.add(app);
          }

          @Override public void onCompleted() {
            super.onCompleted();
            callback.onUsageLoaded(buildBoostList(apps));
          }
        });
  }

  // Never boosted, or the last boost was at least 30 minutes ago.
  boolean isBoostExpired(long last) {
    // Example: a boost 20 minutes ago gives 1,200,000 ms, below 1,800,000, so this returns false
    // and the app is filtered out.
    return last == -1L ||
        System.currentTimeMillis() - last >= 1800000L;
  }

  private List<AppUseage> buildBoostList(List<AppUseage> apps) {
    List<AppUseage> boostList = new ArrayList<>();

    long total = 0;
    for (AppUseage useage : apps) {
      total = useage.processSize + total;
    }

    int restMinute = BatteryTimeEstimator.randomSum5(apps.size());
    for (AppUseage useage : apps) {
      // Each app's share of the summed process size: sizes 30 and 70 give 30 and 70 percent. If
      // the sum is 0, every share is NaN, which fails the check below, so nothing is listed.
      useage.percentage = useage.processSize * 100f / total;
      // If restMinute is 20, a 70 percent app gets (int)(70*20/100.0) = 14, and a 3 percent app
      // gets 0, which is raised to 1 below.
      useage.saveTime = (int) (useage.percentage * restMinute / 100.0);
      if (useage.percentage >= 1.0) {
        if (useage.saveTime < 1) {
          useage.saveTime = 1;
        }
        // Apps under 1 percent are dropped; kept apps have their percentage scaled to a tenth, so
        // 70 becomes 7.
        useage.percentage *= 0.1;
        boostList.add(useage);
      }
    }
    Collections.sort(boostList, new AppUseagePercentageComparator());
    return boostList;
  }

  @Override public void boostApps(final List<AppUseage> apps, final BoostCallback callback, final boolean deepBoost) {
    AppUseageDao dao = BatteryDbManager.getInstance()
        .newSession()
        .getAppUseageDao();

    // subscribeOn(io) moves the filtering and the database writes in BoostItemToUsageFunc off the
    // calling thread.
    Observable.from(apps)
        .filter(BlockedFilter.getInstance())
        .onBackpressureBuffer(100L)
        .map(BoostItemToUsageFunc.create(dao))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LocatedCrashSubscriber<AppInfo>(tag) {
          ArrayList<AppInfo> appInfos;

          {
            appInfos = new ArrayList<>();
          }

          @Override public void onCompleted() {
            // The save-time map is built from every input record, including the ones BlockedFilter
            // dropped.
            callback.onBoostFinished(appInfos, toSaveTimeMap(apps), deepBoost);
          }

          @Override public void onNext(AppInfo appInfo) {
            appInfos.add(appInfo);
          }
        });
  }

  /**
   * When two records share a package name, the later one overwrites the earlier entry.
   */
  public HashMap<String, Integer> toSaveTimeMap(List<AppUseage> runningApps) {
    HashMap<String, Integer> result = new HashMap<>();
    for (AppUseage useage : runningApps) {
      result.put(useage.getPackageName(), useage.saveTime);
    }
    return result;
  }
}
