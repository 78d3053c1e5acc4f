/*
 * Declares one query that returns ChargingDaily records for a day, given that day's start time.
 */
package com.talvivia.android.solo.batteryapp.main.data2;

import com.talvivia.android.solo.batteryapp.dao.dbentitys.ChargingDaily;

import java.util.List;

public interface ChargingDailyRepository {

    /**
     * 查询当日的充电
     */
    List<ChargingDaily> findDailyCharges(long dayStartTime);
}
