/*
 * Shared raw-typed function that turns a PowerUseage record into a chart Entry: x is whole hours
 * since the epoch, y is the record's power.
 */
package com.talvivia.android.solo.batteryapp.main.holder;

import com.github.mikephil.charting.data.Entry;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.PowerUseage;

import java.util.concurrent.TimeUnit;

final class PowerUseageMapper implements rx.functions.Func1 {
    private static final PowerUseageMapper instance = new PowerUseageMapper();

    private PowerUseageMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object param) {
        // Any other input type throws ClassCastException.
        PowerUseage useage = (PowerUseage) param;
        return new Entry(
                TimeUnit.MILLISECONDS.toHours(useage.getDate().getTime())
                , useage.getPower());
    }
}
