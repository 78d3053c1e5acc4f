package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.view.View;

/**
 * Routes clicks to InitializeFragment.handleThirdClick with the held fragment. Built only through
 * create.
 */
final class InitializeFragmentThirdClickListener implements View.OnClickListener {
  private final InitializeFragment fragment;

  private InitializeFragmentThirdClickListener(InitializeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    InitializeFragment.handleThirdClick(fragment, view);
  }

  public static View.OnClickListener create(InitializeFragment fragment) {
    return new InitializeFragmentThirdClickListener(fragment);
  }
}
