package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.view.View;

/**
 * Routes clicks to InitializeFragment.handleFirstClick with the held fragment. Built only through
 * create.
 */
final class InitializeFragmentFirstClickListener implements View.OnClickListener {
  private final InitializeFragment fragment;

  private InitializeFragmentFirstClickListener(InitializeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    InitializeFragment.handleFirstClick(fragment, view);
  }

  public static View.OnClickListener create(InitializeFragment fragment) {
    return new InitializeFragmentFirstClickListener(fragment);
  }
}
