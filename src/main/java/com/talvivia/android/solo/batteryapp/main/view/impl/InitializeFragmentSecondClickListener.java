package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.view.View;

/**
 * Routes clicks to InitializeFragment.handleSecondClick with the held fragment. Built only through
 * create.
 */
final class InitializeFragmentSecondClickListener implements View.OnClickListener {
  private final InitializeFragment fragment;

  private InitializeFragmentSecondClickListener(InitializeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    InitializeFragment.handleSecondClick(fragment, view);
  }

  public static View.OnClickListener create(InitializeFragment fragment) {
    return new InitializeFragmentSecondClickListener(fragment);
  }
}
