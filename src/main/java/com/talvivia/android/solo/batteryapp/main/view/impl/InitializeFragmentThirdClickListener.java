package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.view.View;

import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;

/**
 * Opens the privacy policy from the held fragment on a click. Built only through create.
 */
final class InitializeFragmentThirdClickListener implements View.OnClickListener {
  private final InitializeFragment fragment;

  private InitializeFragmentThirdClickListener(InitializeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    BaseActivity.start(fragment.getContext(), PolicyActivity.class);
  }

  public static View.OnClickListener create(InitializeFragment fragment) {
    return new InitializeFragmentThirdClickListener(fragment);
  }
}
