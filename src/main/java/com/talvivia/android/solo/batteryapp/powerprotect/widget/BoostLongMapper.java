package com.talvivia.android.solo.batteryapp.powerprotect.widget;

import rx.functions.Func1;

import java.util.List;

/**
 * Maps each emitted Long to the list's item at that index modulo the length, both fixed at creation.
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
    return items.get(((Long)o).intValue() % index);
  }
}
