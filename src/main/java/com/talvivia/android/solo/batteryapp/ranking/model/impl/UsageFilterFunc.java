/*
 * Works in three passes over one list of usage rows: it sums the power, stamps each row with its
 * percentage and running flag, then sorts the rows and wraps those that pass the filters in
 * ranking items. Rows are changed and sorted in place, so the list handed in is altered too.
 */
package com.talvivia.android.solo.batteryapp.ranking.model.impl;

import com.talvivia.android.boostlibrary.config.BoostIgnoreList;
import com.talvivia.android.boostlibrary.utils.PackageUtils;
import com.talvivia.android.solo.batteryapp.common.config.ProtectedPackages;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;
import com.talvivia.android.solo.batteryapp.dao.AppUseagePercentageComparator;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;
import com.talvivia.android.solo.batteryapp.ranking.RankingItem;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Computes each app's share of the total power use, marks running apps and
 * keeps the sorted apps that are neither protected nor ignored.
 */
final class UsageFilterFunc implements Func1 {

  private final RankingModelImpl model;
  /**
   * Running package names; must not be null, since contains is called on it for every row.
   */
  private final List packages;

  private UsageFilterFunc(RankingModelImpl model, List packages) {
    this.model = model;
    this.packages = packages;
  }

  public static Func1 create(RankingModelImpl model, List packages) {
    return new UsageFilterFunc(model, packages);
  }

  @Override
  public Object call(Object o) {
    List<AppUseage> usages = (List<AppUseage>) o;
    long total = 0;
    for (AppUseage useage : usages) {
      total += useage.getPower();
    }

    List<IntValueHolder> results = new ArrayList<>();

    for (AppUseage usage : usages) {
      // Powers of 30 and 70 give a total of 100 and percentages of 30 and 70. If every power is
      // zero each percentage becomes NaN, which fails the 0.1 test below, so nothing is kept.
      usage.percentage = 100.0f * usage.getPower() / total;
      usage.isRunning = packages.contains(usage.getPackageName());
    }
    Collections.sort(usages, new AppUseagePercentageComparator());
    for (AppUseage useage : usages) {
      boolean keep = !ProtectedPackages.getPackages().contains(useage.getPackageName())
          && PackageUtils.isInstalled(model.packageManager, useage.getPackageName())
          && !BoostIgnoreList.getPackages().contains(useage.getPackageName())
          && useage.percentage >= 0.1f;
      if (keep) {
        results.add(new RankingItem(2, useage));
      }
    }
    return results;
  }
}
