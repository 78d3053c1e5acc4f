package com.talvivia.android.solo.batteryapp.powerprotect.widget;

import rx.functions.Func1;

import java.util.List;

/**
 * Passes each emitted Long to PowerProtectBoostView.mapBoostValue with the list and index fixed at
 * creation.
 */
final class BoostLongMapper implements Func1 {

  private final List items;
  private final int index;

  private BoostLongMapper(List items, int index) {
   this.items = items;
   this.index = index;
  }

  public static Func1 create(List items, int index) {
    return new BoostLongMapper(items, index);
  }

  /**
   * Any input that is not a Long throws ClassCastException.
   */
  @Override public Object call(Object o) {
    return PowerProtectBoostView.mapBoostValue(items, index, (Long)o);
  }
}
