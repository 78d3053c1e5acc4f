package com.talvivia.android.solo.batteryapp.powerprotect.widget;

import com.daasuu.library.b.a_2;

/**
 * Takes the fading icon sprite off the surface of the view given at creation.
 */
final class BoostEndAction implements a_2 {

  private final PowerProtectBoostView boostView;

  private BoostEndAction(PowerProtectBoostView boostView) {
      this.boostView = boostView;
  }

  public static a_2 create(PowerProtectBoostView boostView) {
       return new BoostEndAction(boostView);
  }

  @Override public void a() {
    boostView.mFpsSurfaceView.b(boostView.fadingIconSprite);
  }
}
