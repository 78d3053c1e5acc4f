package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.view.View;

/**
 * Routes clicks to InitializeFragment.handleFourthClick with the held fragment. Built only through
 * create.
 */
final class InitializeFragmentFourthClickListener implements View.OnClickListener {
  private final InitializeFragment fragment;

  private InitializeFragmentFourthClickListener(InitializeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    InitializeFragment.handleFourthClick(fragment, view);
  }

  public static View.OnClickListener create(InitializeFragment fragment) {
    return new InitializeFragmentFourthClickListener(fragment);
  }
}
