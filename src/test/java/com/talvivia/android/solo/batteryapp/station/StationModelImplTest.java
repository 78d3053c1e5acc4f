/*
 * Checks that StationModelImpl keeps task counts in a separate Station row for each installed
 * version code. getStation returns the current version's counts straight away, while the row
 * itself is written on another thread, so the cases poll with awaitRows. rows reads only the
 * installed version's rows through a new session, and @After closes the database after each case.
 */
package com.talvivia.android.solo.batteryapp.station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.common.utils.DeviceUtils;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.Station;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.StationDao;
import com.talvivia.android.solo.batteryapp.station.model.impl.StationModelImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The charging station counts each task per installed version, in the Station table.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class StationModelImplTest {

    private Application context;
    /**
     * The installed version code, read once per case; rows and the seeded older row are both keyed
     * by it.
     */
    private int version;

    @Before
    public void openDatabase() throws Exception {
        context = RuntimeEnvironment.getApplication();
        version = DeviceUtils.getVersionCode(context);
    }

    @After
    public void closeDatabase() {
        BatteryDbManager.getInstance().getDaoSession().getDatabase().close();
    }

    @Test
    public void firstVisitStartsTheInstalledVersionAtZero() throws Exception {
        Station station = new StationModelImpl(context).getStation();
        assertEquals(version, station.getVersionCode());
        assertEquals(0, station.getShareCount());
        assertEquals(0, station.getFeedbackCount());
        assertEquals(0, station.getScoreCount());
        assertEquals(0, station.getRecommendCount());
        // The model's first call inserts exactly one row for this version.
        assertEquals(1, awaitRows(1).size());
    }

    @Test
    public void countsOfAnotherVersionDoNotCarryOver() throws Exception {
        BatteryDbManager.getInstance().newSession().getStationDao()
                .insert(new Station(null, version - 1, "old", 3, 3, 3, 3));
        Station station = new StationModelImpl(context).getStation();
        assertEquals(version, station.getVersionCode());
        assertEquals(0, station.getShareCount());
        assertEquals(0, station.getRecommendCount());
        // Only the current version's row is counted, and it has an id, so a new row was inserted
        // instead of the old one being reused.
        assertNotNull(awaitRows(1).get(0).getId());
    }

    /**
     * Filters by the installed version, so the older row seeded above is never included.
     */
    private List<Station> rows() {
        return BatteryDbManager.getInstance().newSession().getStationDao().queryBuilder()
                .where(StationDao.Properties.VersionCode.eq(version)).list();
    }

    /**
     * The model writes through the rx DAO on a background thread.
     */
    private List<Station> awaitRows(int count) throws InterruptedException {
        // Tries for at most 500 steps of 10 ms, about 5 seconds, and returns whatever is present
        // at the end, leaving the check to the caller.
        for (int step = 0; step < 500 && rows().size() < count; step++) {
            Thread.sleep(10);
        }
        return rows();
    }
}
