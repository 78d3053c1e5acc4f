package com.talvivia.android.solo.batteryapp.main.holder;

import java.util.List;

/**
 * Passes each incoming value to PowerChartHolder.buildChartData.
 */
final class ChartDataMapper implements e.c.e_2 {

    private final PowerChartHolder holder;

    private ChartDataMapper(PowerChartHolder holder) {
        this.holder = holder;
    }

    public static e.c.e_2 create(PowerChartHolder holder) {

        return new ChartDataMapper(holder);

    }

    @Override
    public Object a(Object _observedChartEvent) {

        // The input must be a List, or this throws ClassCastException.
        return holder.buildChartData((List) _observedChartEvent);

    }

}
