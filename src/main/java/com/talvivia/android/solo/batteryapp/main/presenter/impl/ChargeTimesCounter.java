package com.talvivia.android.solo.batteryapp.main.presenter.impl;

import com.talvivia.android.solo.batteryapp.dao.dbentitys.ChargingDaily;

import java.util.List;

/**
 * Shared by the charge speed and the charging calendar presenters.
 */
final class ChargeTimesCounter {

    private ChargeTimesCounter() {
    }

    /**
     * Returns {normal, safe}: type 1 (a full charge from below 20%) counts as safe, any other
     * type as normal.
     */
    static String[] count(List<ChargingDaily> charges) {
        int normal = 0;
        int safe = 0;
        if (charges != null) {
            for (ChargingDaily charge : charges) {
                if (charge.getType() == 1) {
                    safe++;
                } else {
                    normal++;
                }
            }
        }
        return new String[]{String.valueOf(normal), String.valueOf(safe)};
    }
}
