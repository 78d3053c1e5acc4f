package com.talvivia.android.solo.batteryapp.ranking.model.impl;

import com.talvivia.android.boostlibrary.model.AppInfo;

import e.c.e_2;

/**
 * Maps a scanned app to its package name.
 */
final class PackageNameFunc implements e_2 {

  /**
   * Stateless, so one shared instance serves every scan.
   */
  private static final PackageNameFunc INSTANCE = new PackageNameFunc();

  public static e_2 getInstance() {
    return INSTANCE;
  }

  private PackageNameFunc() {
  }

  @Override
  public Object a(Object o) {
    // Throws ClassCastException for anything but an AppInfo.
    AppInfo temp = (AppInfo) o;
    return temp.getPackageName();
  }
}
