/*
 * Declares the two asynchronous loads of the ranking screen, each reporting through its own
 * callback: running package names, and a usage list built for a given list of running packages.
 */
package com.talvivia.android.solo.batteryapp.ranking.model;

import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;

import java.util.List;

/**
 * Model 相关接口，提供接口相关数据
 */
public interface RankingModel {

  interface UsageCallback {
    void onUsageLoaded(List<IntValueHolder> dataList);
  }

  interface PackageNamesCallback {
    void onPackagesLoaded(List<String> packageNames);
  }

  void loadUsageRanking(List<String> runningApps, UsageCallback callback);

  void loadRunningApps(PackageNamesCallback callback);
}
