/*
 * Adapts an ItemListDialog ItemClickListener callback to the activity: onValueChanged hands the
 * chosen int, together with the activity captured by create, to CustomSaveModeActivity's static
 * onValueChanged.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

import com.talvivia.android.solo.batteryapp.common.widget.ItemListDialog.ItemClickListener;

final class CustomSaveModeListener implements ItemClickListener {
  private final CustomSaveModeActivity activity;

  private CustomSaveModeListener(CustomSaveModeActivity activity) {
    this.activity = activity;
  }

  public static ItemClickListener create(CustomSaveModeActivity activity) {
    return new CustomSaveModeListener(activity);
  }

  @Override
  public void onValueChanged(int value) {
    CustomSaveModeActivity.onValueChanged(activity,value);
  }
}
