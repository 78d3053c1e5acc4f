package com.talvivia.android.solo.batteryapp.powerprotect.model;

import com.talvivia.android.boostlibrary.model.AppInfo;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;

import java.util.HashMap;
import java.util.List;

/**
 * Both methods report their results through callbacks, not return values.
 */
public interface PowerProtectModel {
  interface UsageCallback {
    void onUsageLoaded(List<AppUseage> apps);
  }

  interface BoostCallback {
    /**
     * saveTimes maps a package name to its saveTime. deepBoost is the flag given to boostApps,
     * passed back unchanged.
     */
    void onBoostFinished(List<AppInfo> apps, HashMap<String, Integer> saveTimes, boolean deepBoost);
  }

  void queryAppUsage(List<AppInfo> runningApps, UsageCallback callback);

  void boostApps(List<AppUseage> apps, BoostCallback callback, boolean deepBoost);
}
