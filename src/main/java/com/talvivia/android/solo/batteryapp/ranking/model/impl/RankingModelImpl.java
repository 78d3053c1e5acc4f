/*
 * Loads the ranking data off the main thread and reports it on the main thread. loadUsageRanking
 * reads every stored usage row, turns the rows into sorted ranking items through UsageFilterFunc
 * and gives the list to the callback. loadRunningApps scans running apps with a helper chosen by
 * platform version and delivers their package names once the stream completes. On a stream error
 * neither callback runs; the error goes only to LocatedCrashSubscriber's onError.
 */
package com.talvivia.android.solo.batteryapp.ranking.model.impl;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.talvivia.android.boostlibrary.helper.BoostHelper;
import com.talvivia.android.boostlibrary.helper.BoostLegacyHelper;
import com.talvivia.android.boostlibrary.helper.BoostModernHelper;
import com.talvivia.android.boostlibrary.helper.BoostVersionUtils;
import com.talvivia.android.boostlibrary.model.AppInfo;
import com.talvivia.android.solo.batteryapp.common.config.ProtectedPackages;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;
import com.talvivia.android.solo.batteryapp.common.c.LocatedCrashSubscriber;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.ranking.model.RankingModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class RankingModelImpl implements RankingModel {

  private Context context;

  /**
   * Left package-private so UsageFilterFunc, in the same package, can test whether each package is
   * installed.
   */
  final PackageManager packageManager;

  public String tag = getClass().getName();

  @Inject
  public RankingModelImpl(Context context) {
    this.context = context;
    packageManager = context.getPackageManager();
  }

  @Override
  public void loadUsageRanking(final List<String> runningApps, final UsageCallback callback) {
    BatteryDbManager.getInstance().newSession()
        .getAppUseageDao()
        .queryBuilder()
        .rx().list()
        .map(UsageFilterFunc.create(this, runningApps))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LocatedCrashSubscriber<List<IntValueHolder>>(tag) {
          @Override
          public void onNext(List<IntValueHolder> list) {
            super.onNext(list);
            if (callback != null) {
              callback.onUsageLoaded(list);
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }
        });
  }

  @Override
  public void loadRunningApps(final PackageNamesCallback callback) {
    final BoostHelper boostHelper;

    if (BoostVersionUtils.isModernVersion()) {
      boostHelper = new BoostModernHelper(context);
    } else {
      boostHelper = new BoostLegacyHelper(context);
    }

    // Shared with the listener below; filled one name at a time and handed over whole from onCompleted().
    final List<String> packageNames = new ArrayList<>();

    boostHelper.scan(new BoostHelper.BoostProgressListener() {
      @Override
      public void onScanFinished(List<AppInfo> list) {

        // Each AppInfo is mapped to its name and collected on the main thread; because onNext and
        // onCompleted both run there, the shared list is never added to from two threads.
        Observable.from(list)
            .map(PackageNameFunc.getInstance())
            .onBackpressureBuffer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new LocatedCrashSubscriber<String>(tag) {
              @Override
              public void onNext(String s) {
                super.onNext(s);
                // Null or empty names are skipped, so the list can be shorter than the scan
                // result; an empty scan still delivers an empty list.
                if (!TextUtils.isEmpty(s)) {
                  packageNames.add(s);
                }
              }

              @Override
              public void onCompleted() {
                super.onCompleted();
                if (callback != null) {
                  callback.onPackagesLoaded(packageNames);
                }
              }
            });
      }

      @Override
      public void onItemScanned(int progress, int total, String pkgName) {

      }

      @Override
      public void onScanReset() {

      }
    }, ProtectedPackages.getPackages(), false);
  }
}
