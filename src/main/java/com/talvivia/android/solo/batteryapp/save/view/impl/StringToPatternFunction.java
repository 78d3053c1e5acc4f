/*
 * Turns String stream items into patterns by passing each one, cast to String, to
 * PowerSavePatternEditActivity.fromString; a single instance with no per-call state serves every
 * caller.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

import reactive.functions.Function;

final class StringToPatternFunction implements Function {
  private static final StringToPatternFunction INSTANCE = new StringToPatternFunction();

  private StringToPatternFunction() {
  }

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object value) {
    return PowerSavePatternEditActivity.fromString((String) value);
  }
}
