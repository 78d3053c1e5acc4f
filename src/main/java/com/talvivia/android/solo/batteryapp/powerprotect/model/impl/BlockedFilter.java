/*
 * A single shared, stateless predicate that keeps only usage records whose block flag is set and
 * whose package name is not empty; boostApps uses it to pick what to boost.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.model.impl;

import android.text.TextUtils;

import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;

import rx.functions.Func1;

final class BlockedFilter implements Func1 {
  private static final BlockedFilter INSTANCE = new BlockedFilter();

  private BlockedFilter() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object o) {
    AppUseage useage = (AppUseage) o;
    return !TextUtils.isEmpty(useage.getPackageName()) && useage.getBlock();
  }
}
