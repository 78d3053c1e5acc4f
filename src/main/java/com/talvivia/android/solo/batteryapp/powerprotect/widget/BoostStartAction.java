package com.talvivia.android.solo.batteryapp.powerprotect.widget;

import com.daasuu.library.b.a_2;

/**
 * Swaps the risen icon sprite for the fading one on the surface of the view given at creation.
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
    boostView.mFpsSurfaceView.b(boostView.iconSprite);
    boostView.mFpsSurfaceView.a(boostView.fadingIconSprite);
  }
}
