/*
 * Adapts PowerChartHolder.filterAppUseages to an untyped RxJava Func1, so it can be used as a map
 * step; the holder is fixed when create is called.
 */
package com.talvivia.android.solo.batteryapp.main.holder;

import java.util.List;

/**
 * Passes each incoming value to PowerChartHolder.filterAppUseages.
 */
final class ChartDataMapper implements rx.functions.Func1 {

    private final PowerChartHolder holder;

    private ChartDataMapper(PowerChartHolder holder) {
        this.holder = holder;
    }

    public static rx.functions.Func1 create(PowerChartHolder holder) {

        return new ChartDataMapper(holder);

    }

    @Override
    public Object call(Object appUseages) {

        // The input must be a List; any other type fails here with a ClassCastException.
        return holder.filterAppUseages((List) appUseages);

    }

}
