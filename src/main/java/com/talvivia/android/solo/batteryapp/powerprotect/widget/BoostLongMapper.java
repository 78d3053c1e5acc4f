package com.talvivia.android.solo.batteryapp.powerprotect.widget;

import e.c.e_2;

import java.util.List;

/**
 * Passes each emitted Long to PowerProtectBoostView.mapBoostValue with the list and index fixed at
 * creation.
 */
final class BoostLongMapper implements e_2 {

  private final List items;
  private final int index;

  private BoostLongMapper(List items, int index) {
   this.items = items;
   this.index = index;
  }

  public static e_2 create(List items, int index) {
    return new BoostLongMapper(items, index);
  }

  /**
   * Any input that is not a Long throws ClassCastException.
   */
  @Override public Object a(Object o) {
    return PowerProtectBoostView.mapBoostValue(items, index, (Long)o);
  }
}
