/*
 * Binds the activity's four view fields by id when constructed with the layout root, and clears
 * them on unbind. Each lookup fails if its view is missing or of the wrong type, so the layout
 * must hold all four ids. unbind works once: the target reference is cleared first, so a second
 * call throws.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.view.impl;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.powerprotect.widget.PowerProtectSacnView;

public class PowerProtectActivity_ViewBinding implements Unbinder {
  private PowerProtectActivity target;

  public PowerProtectActivity_ViewBinding(PowerProtectActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.power_protect_root_view, "field 'mRootView'", FrameLayout.class);
    target.mScanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'mScanView'", PowerProtectSacnView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PowerProtectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRootView = null;
    target.mScanView = null;
    target.mFrameLayout = null;
  }
}
