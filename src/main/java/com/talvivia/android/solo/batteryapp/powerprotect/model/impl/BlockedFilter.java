package com.talvivia.android.solo.batteryapp.powerprotect.model.impl;

import android.text.TextUtils;

import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;

import e.c.e_2;

/**
 * Stateless, so one shared instance serves every call. It accepts only rows with a non-empty
 * package name and block set.
 */
final class BlockedFilter implements e_2 {
  private static final BlockedFilter INSTANCE = new BlockedFilter();

  private BlockedFilter() {
  }

  public static e_2 getInstance() {
    return INSTANCE;
  }

  @Override public Object a(Object o) {
    AppUseage useage = (AppUseage) o;
    return !TextUtils.isEmpty(useage.getPackageName()) && useage.getBlock();
  }
}
