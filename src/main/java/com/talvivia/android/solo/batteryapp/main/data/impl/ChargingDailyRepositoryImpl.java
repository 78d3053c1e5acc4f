/*
 * Reads ChargingDaily rows through a DAO from a BatteryDbManager session, loading every row and
 * then narrowing them by end time in memory. A dayStartTime of -1 returns the whole table
 * unchanged.
 */
package com.talvivia.android.solo.batteryapp.main.data.impl;

import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.ChargingDaily;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.ChargingDailyDao;
import com.talvivia.android.solo.batteryapp.main.data2.ChargingDailyRepository;

import java.util.List;

public class ChargingDailyRepositoryImpl implements ChargingDailyRepository {

    private final ChargingDailyDao dao;

    public ChargingDailyRepositoryImpl() {
        // The session is opened once per repository instance, and every later query reuses this
        // DAO.
        dao = BatteryDbManager.getInstance().newSession().getChargingDailyDao();
    }

    @Override
    public List<ChargingDaily> findDailyCharges(long dayStartTime) {
        List<ChargingDaily> chargings = dao.queryBuilder().list();
        // -1 means no filtering; otherwise keep only charges ending within one day (86400000 ms) after dayStartTime
        for (int i = chargings.size() - 1; dayStartTime != -1 && i >= 0; i--) {
            long endTime = chargings.get(i).getEndTime();
            // Both bounds are exclusive. With dayStartTime 0, end times 0 and 86,400,000 are
            // dropped, while 1 through 86,399,999 are kept.
            if (endTime <= dayStartTime || endTime >= dayStartTime + 86400000L) {
                // Walking from the last index down means a removal never shifts the entries that
                // are still to be checked.
                chargings.remove(i);
            }
        }
        return chargings;
    }
}
