/*
 * Binds InitializeFragment's root FrameLayout from the given view tree and clears it again in
 * unbind. Unbind works once: it nulls its own target first, so a second call throws
 * IllegalStateException.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public final class InitializeFragment_ViewBinding implements Unbinder {
  private InitializeFragment target;

  public InitializeFragment_ViewBinding(InitializeFragment target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InitializeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
  }
}
