/*
 * A single shared instance maps inputs without keeping state: call casts its input to AppInfo and
 * returns the package name, so an input of any other type throws.
 */
package com.talvivia.android.solo.batteryapp.ranking.model.impl;

import com.talvivia.android.boostlibrary.model.AppInfo;

import rx.functions.Func1;

/**
 * Maps a scanned app to its package name.
 */
final class PackageNameFunc implements Func1 {

  private static final PackageNameFunc INSTANCE = new PackageNameFunc();

  public static Func1 getInstance() {
    return INSTANCE;
  }

  private PackageNameFunc() {
  }

  @Override
  public Object call(Object o) {
    return ((AppInfo) o).getPackageName();
  }
}
