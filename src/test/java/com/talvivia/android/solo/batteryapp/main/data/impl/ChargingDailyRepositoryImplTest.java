/*
 * Stores four ChargingDaily rows around today's start through a new DAO session, then checks which
 * of them ChargingDailyRepositoryImpl.findDailyCharges returns for a given day start. The end
 * times put one row in yesterday, two in today and one exactly on tomorrow's midnight.
 * closeDatabase deletes every row and closes the manager's database after each test.
 */
package com.talvivia.android.solo.batteryapp.main.data.impl;

import static org.junit.Assert.assertEquals;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.common.utils.DateUtils;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.ChargingDaily;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.ChargingDailyDao;

import org.greenrobot.greendao.database.Database;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Charge sessions stored by the background service, read back for one day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class ChargingDailyRepositoryImplTest {

    /**
     * One hour in milliseconds; every row is placed as a multiple of it from today's start.
     */
    private static final long HOUR = 3_600_000L;

    private ChargingDailyDao dao;
    private long today;

    @Before
    public void openDatabase() throws Exception {
        dao = BatteryDbManager.getInstance().newSession().getChargingDailyDao();
        // Today's start from DateUtils, in epoch millis; all rows are placed relative to it.
        today = DateUtils.getTodayStart().getTime();
        // yesterday evening, today morning (safe), today noon, and the start of tomorrow
        dao.insert(new ChargingDaily(null, today - 3 * HOUR, 30, today - 2 * HOUR, 90, 0));
        dao.insert(new ChargingDaily(null, today + 6 * HOUR, 15, today + 8 * HOUR, 100, 1));
        dao.insert(new ChargingDaily(null, today + 11 * HOUR, 40, today + 12 * HOUR, 80, 0));
        dao.insert(new ChargingDaily(null, today + 23 * HOUR, 50, today + 24 * HOUR, 70, 0));
    }

    @After
    public void closeDatabase() {
        Database database = BatteryDbManager.getInstance().getDaoSession().getDatabase();
        // deleteAll clears the four rows so that a later test on the same database does not count
        // them.
        dao.deleteAll();
        database.close();
    }

    @Test
    public void chargesOfADayAreThoseEndingWithinIt() {
        ChargingDailyRepositoryImpl repository = new ChargingDailyRepositoryImpl();
        // Today holds the rows ending at today + 8 h and today + 12 h; the row ending at today +
        // 24 h sits on the boundary.
        assertEquals(2, repository.findDailyCharges(today).size());
        // a charge ending exactly at midnight belongs to neither day
        assertEquals(0, repository.findDailyCharges(today + 24 * HOUR).size());
        // Yesterday's window catches only the row ending at today - 2 h.
        assertEquals(1, repository.findDailyCharges(today - 24 * HOUR).size());
        // -1 asks for every stored charge
        assertEquals(4, repository.findDailyCharges(-1).size());
    }
}
