/*
 * Predicate used by queryAppUsage that passes a usage record only when the owning
 * PowerProtectModelImpl reports its last boost time as expired, so recently boosted apps are left
 * out.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.model.impl;

import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;

import rx.functions.Func1;

final class ExpiredFilter implements Func1 {
  private final PowerProtectModelImpl model;

  private ExpiredFilter(PowerProtectModelImpl model) {
    this.model = model;
  }

  public static Func1 create(PowerProtectModelImpl model) {
    return new ExpiredFilter(model);
  }

  @Override public Object call(Object o) {
    AppUseage useage = (AppUseage) o;
    return model.isBoostExpired(useage.getLastBoostTime());
  }
}
