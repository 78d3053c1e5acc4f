package com.talvivia.android.solo.batteryapp.powerprotect.widget;

import com.daasuu.library.b.a_2;

/**
 * Forwards a() to PowerProtectBoostView.onBoostStart for the view given at creation.
 */
final class BoostStartAction implements a_2 {

  private final PowerProtectBoostView boostView;

  private BoostStartAction(PowerProtectBoostView boostView) {
    this.boostView = boostView;
  }

  public static a_2 create(PowerProtectBoostView boostView) {
    return new BoostStartAction(boostView);
  }

  @Override public void a() {
    PowerProtectBoostView.onBoostStart(boostView);
  }
}
