package com.talvivia.android.solo.batteryapp.powerprotect.widget;

import rx.functions.Func1;

import java.util.List;

/**
 * Passes each emitted Long to PowerProtectSacnView.mapScanValue with the list and index fixed at
 * creation. Any input that is not a Long throws ClassCastException.
 */
final class ScanLongMapper implements Func1 {

    private final List items;
    private final int index;

    private ScanLongMapper(List items, int index) {
     this.items = items;

        this.index = index;
    }

    public static Func1 create(List items, int index) {
        return new ScanLongMapper(items, index);
    }

    @Override public Object call(Object o) {
        return PowerProtectSacnView.mapScanValue(items, index, (Long)o);
    }
}
