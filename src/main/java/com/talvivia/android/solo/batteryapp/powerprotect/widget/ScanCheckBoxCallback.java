/*
 * Adapter listener that forwards each check change to the static
 * PowerProtectSacnView.toggleScanCheckBox. The call passes the view captured at creation together
 * with the changed CheckBox.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.widget;

import android.widget.CheckBox;

import com.talvivia.android.solo.batteryapp.powerprotect.adapter.PowerProtectAdapter;

final class ScanCheckBoxCallback implements PowerProtectAdapter.PowerProtectHolderListener {

  private final PowerProtectSacnView view;

  private ScanCheckBoxCallback(PowerProtectSacnView view) {
    this.view = view;
  }

  public static PowerProtectAdapter.PowerProtectHolderListener create(PowerProtectSacnView view) {
   return new ScanCheckBoxCallback(view);
  }

  @Override public void onCheckChanged(CheckBox checkBox) {
    PowerProtectSacnView.toggleScanCheckBox(view, checkBox);
  }

}
