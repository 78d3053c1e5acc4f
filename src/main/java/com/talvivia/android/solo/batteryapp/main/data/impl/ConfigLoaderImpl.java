/*
 * Implements ConfigLoader by holding the Context and BatterySettings that injection supplies; it
 * declares no other members.
 */
package com.talvivia.android.solo.batteryapp.main.data.impl;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.main.data2.ConfigLoader;

import javax.inject.Inject;

public final class ConfigLoaderImpl implements ConfigLoader {

  private final Context context;
  private final BatterySettings utils;

  @Inject
  public ConfigLoaderImpl(Context context, BatterySettings utils) {
    this.context = context;
    this.utils = utils;
  }
}
