package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.view.View;

/**
 * Shows the held fragment's battery view on a click. Built only through create.
 */
final class InitializeFragmentFirstClickListener implements View.OnClickListener {
  private final InitializeFragment fragment;

  private InitializeFragmentFirstClickListener(InitializeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.showBatteryView();
  }

  public static View.OnClickListener create(InitializeFragment fragment) {
    return new InitializeFragmentFirstClickListener(fragment);
  }
}
