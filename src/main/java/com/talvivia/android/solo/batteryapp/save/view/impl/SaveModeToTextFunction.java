/*
 * Maps SaveMode values to their label text for reactive streams, through one shared instance.
 * apply casts its argument to SaveMode, so any other type fails with a ClassCastException.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.save.format.SaveModeHelper;

import reactive.functions.Function;

final class SaveModeToTextFunction implements Function {
  private static final SaveModeToTextFunction INSTANCE = new SaveModeToTextFunction();

  private SaveModeToTextFunction() {
  }

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object value) {
    return SaveModeHelper.saveModeLabel((SaveMode) value);
  }
}
