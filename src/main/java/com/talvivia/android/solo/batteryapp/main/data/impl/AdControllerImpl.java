/*
 * Implements AdController by calling c() on the held adLoader and then clearing the field, so a
 * second release() finds it null and does nothing.
 */
package com.talvivia.android.solo.batteryapp.main.data.impl;

import com.talvivia.android.solo.batteryapp.main.data2.AdController;

public class AdControllerImpl implements AdController {

  private com.pingstart.adsdk.m.g adLoader;

  @Override
  public void release() {
    if (adLoader != null) {
      adLoader.c();
      adLoader = null;
    }
  }
}
