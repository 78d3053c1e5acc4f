package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.view.View;

/**
 * Turns the charge lock on through the held fragment on a click. Built only through create.
 */
final class InitializeFragmentSecondClickListener implements View.OnClickListener {
  private final InitializeFragment fragment;

  private InitializeFragmentSecondClickListener(InitializeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.turnOnChargeLock();
  }

  public static View.OnClickListener create(InitializeFragment fragment) {
    return new InitializeFragmentSecondClickListener(fragment);
  }
}
