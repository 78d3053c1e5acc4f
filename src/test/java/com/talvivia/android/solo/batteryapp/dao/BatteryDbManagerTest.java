package com.talvivia.android.solo.batteryapp.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.talvivia.android.solo.batteryapp.common.utils.FormatUtils;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseageDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.ChargingDaily;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.ChargingDailyDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.LowPowerConfig;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.LowPowerConfigDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.PowerUseage;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.PowerUseageDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveModeDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.Station;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.StationDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitch;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitchDao;
import com.talvivia.android.solo.batteryapp.save.format.SaveModeHelper;
import com.talvivia.android.solo.batteryapp.save.SaveTestSupport;
import com.talvivia.android.solo.batteryapp.save.model.StringTriple;

import org.greenrobot.greendao.database.Database;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Every table is written and read back through its DAO on Robolectric's SQLite, with the queries
 * the app makes. The database lives in the test application's data folder, new for each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BatteryDbManagerTest {

    private DaoSession session;

    @Before
    public void openDatabase() throws Exception {
        SaveTestSupport.openDatabase();
        session = BatteryDbManager.getInstance().newSession();
    }

    @After
    public void closeDatabase() {
        Database current = BatteryDbManager.getInstance().getDaoSession().getDatabase();
        session.getDatabase().close();
        if (current != session.getDatabase()) {
            current.close();
        }
    }

    @Test
    public void newDatabaseHoldsTheBuiltInModesOnce() {
        SaveModeDao dao = session.getSaveModeDao();
        List<SaveMode> modes = dao.queryBuilder().orderAsc(SaveModeDao.Properties.Id).list();
        assertEquals(4, modes.size());
        // smart, sleep and long keep their fixed ids and types; the initial mode is type 3
        for (int i = 0; i < 3; i++) {
            assertEquals(Long.valueOf(i + 1), modes.get(i).getId());
            assertEquals(i, modes.get(i).getType());
        }
        assertEquals(3, modes.get(3).getType());
        assertEquals(SaveModeHelper.initModeName(), modes.get(3).getName());
        SaveMode sleep = dao.queryBuilder().where(SaveModeDao.Properties.Id.eq(2L)).unique();
        assertEquals(SaveModeHelper.intervalsMillis[1], sleep.getCleanMemory());
        assertEquals(30000L, sleep.getSleep());
        assertEquals(0, sleep.getWifi());

        // opening the database again adds nothing
        BatteryDbManager.getInstance().init();
        assertEquals(4, BatteryDbManager.getInstance().getDaoSession().getSaveModeDao().count());
    }

    @Test
    public void saveModesAreFoundByNameAndTypeAndDeletedByKey() {
        SaveModeDao dao = session.getSaveModeDao();
        SaveMode custom = new SaveMode(null, -1L, 0, 80, 60000L, 1, 0, -1, 0, 1, 0, 1, "mine", 3);
        SaveMode stored = dao.rx().insert(custom).toBlocking().single();
        assertTrue(stored.getId() > 4);

        assertEquals(stored.getId(), dao.queryBuilder().where(SaveModeDao.Properties.Name.eq("mine")).unique().getId());
        assertEquals(2, dao.queryBuilder().where(SaveModeDao.Properties.Type.eq(3)).list().size());
        // the mode list shows the newest first
        assertEquals(stored.getId(), dao.queryBuilder().orderDesc(SaveModeDao.Properties.Id).list().get(0).getId());

        stored.setName("renamed");
        dao.rx().update(stored).toBlocking().single();
        SaveMode read = session.getSaveModeDao().queryBuilder().where(SaveModeDao.Properties.Id.eq(stored.getId())).unique();
        assertEquals("renamed", BatteryDbManager.getInstance().getDaoSession().getSaveModeDao().load(read.getId()).getName());
        assertEquals(80, read.getBrightness());
        assertEquals(-1, read.getAutomaticSync());
        assertEquals(1, read.getSoundEffectOnTouch());

        dao.rx().deleteByKey(stored.getId()).toBlocking().singleOrDefault(null);
        assertNull(dao.queryBuilder().where(SaveModeDao.Properties.Name.eq("renamed")).unique());
        assertEquals(4, dao.count());
    }

    @Test
    public void powerSamplesAreReadByDayInTimeOrderAndOldOnesDeleted() {
        PowerUseageDao dao = session.getPowerUseageDao();
        long day = 24L * 60 * 60 * 1000;
        long now = System.currentTimeMillis();
        PowerUseage inserted = dao.rx().insert(new PowerUseage(null, 80, new Date(now))).toBlocking().single();
        assertNotNull(inserted.getId());
        dao.insert(new PowerUseage(null, 90, new Date(now - 2 * 60 * 60 * 1000)));
        dao.insert(new PowerUseage(null, 40, new Date(now - 3 * day)));

        List<Integer> levels = new ArrayList<>();
        for (PowerUseage p : dao.queryBuilder()
                .where(PowerUseageDao.Properties.Date.between(now - day, now + day))
                .orderAsc(PowerUseageDao.Properties.Date)
                .rx().oneByOne().toList().toBlocking().single()) {
            levels.add(p.getPower());
        }
        assertEquals(Arrays.asList(90, 80), levels);

        // the daily clean-up keeps two days
        dao.deleteInTx(dao.queryBuilder().where(PowerUseageDao.Properties.Date.le(now - 2 * day)).list());
        assertEquals(2, dao.count());
        assertEquals(now, dao.queryBuilder().orderDesc(PowerUseageDao.Properties.Date).list().get(0).getDate().getTime());
    }

    @Test
    public void appUsagesAreFoundByPackageUpdatedAndCleared() {
        AppUseageDao dao = session.getAppUseageDao();
        dao.rx().insert(new AppUseage(null, 50L, "com.example.a", true, 1, 10L, -1L)).toBlocking().single();
        dao.insert(new AppUseage(null, 150L, "com.example.b", false, 0, 0L, 1234L));

        AppUseage a = dao.queryBuilder().where(AppUseageDao.Properties.PackageName.eq("com.example.a")).unique();
        a.setPower(a.getPower() + 25L);
        a.setRuntime(a.getRuntime() + 5L);
        dao.rx().update(a).toBlocking().single();

        AppUseage readA = session.getAppUseageDao().queryBuilder().where(AppUseageDao.Properties.PackageName.eq("com.example.a")).unique();
        AppUseage fresh = BatteryDbManager.getInstance().getDaoSession().getAppUseageDao().load(readA.getId());
        assertEquals(75L, fresh.getPower());
        assertEquals(15L, fresh.getRuntime());
        assertTrue(fresh.getBlock());
        assertEquals(1, fresh.getType());
        assertEquals(-1L, fresh.getLastBoostTime());
        AppUseage readB = dao.queryBuilder().where(AppUseageDao.Properties.PackageName.eq("com.example.b")).unique();
        assertFalse(readB.getBlock());
        assertEquals(1234L, readB.getLastBoostTime());

        // a boosted app is stored again under its key
        readB.setBlock(true);
        readB.setLastBoostTime(99L);
        dao.insertOrReplace(readB);
        assertEquals(2, dao.queryBuilder().rx().list().toBlocking().single().size());
        assertEquals(99L, BatteryDbManager.getInstance().getDaoSession().getAppUseageDao().load(readB.getId()).getLastBoostTime());

        dao.deleteAll();
        assertEquals(0, dao.count());
    }

    @Test
    public void appUsageComparatorsPutTheLargestFirst() {
        AppUseage small = new AppUseage(null, 10L, "s", true, 1, 0L, -1L);
        AppUseage big = new AppUseage(null, 300L, "b", true, 1, 0L, -1L);
        small.percentage = 70f;
        big.percentage = 30f;
        List<AppUseage> list = new ArrayList<>(Arrays.asList(small, big));
        Collections.sort(list, new AppUseageComparator());
        assertEquals("b", list.get(0).getPackageName());
        Collections.sort(list, new AppUseagePercentageComparator());
        assertEquals("s", list.get(0).getPackageName());
    }

    @Test
    public void theOpenChargeSessionIsFoundClosedAndDeleted() {
        ChargingDailyDao dao = session.getChargingDailyDao();
        dao.insert(new ChargingDaily(null, 1000L, 10, 5000L, 100, 1));
        ChargingDaily open = new ChargingDaily();
        open.setStartTime(9000L);
        open.setStartLevel(30);
        dao.rx().insert(open).toBlocking().single();

        ChargingDaily found = dao.queryBuilder().where(ChargingDailyDao.Properties.EndTime.eq(0)).unique();
        assertEquals(9000L, found.getStartTime());
        assertEquals(30, found.getStartLevel());

        found.setType(0);
        found.setEndLevel(80);
        found.setEndTime(20000L);
        dao.rx().update(found).toBlocking().single();
        assertNull(session.getChargingDailyDao().queryBuilder().where(ChargingDailyDao.Properties.EndTime.eq(0)).unique());
        ChargingDaily closed = BatteryDbManager.getInstance().getDaoSession().getChargingDailyDao().load(found.getId());
        assertEquals(80, closed.getEndLevel());
        assertEquals(20000L, closed.getEndTime());

        dao.rx().delete(closed).toBlocking().singleOrDefault(null);
        List<ChargingDaily> left = dao.queryBuilder().list();
        assertEquals(1, left.size());
        assertEquals(1, left.get(0).getType());
    }

    @Test
    public void timedPlansAreBuiltFromEditorRowsAndTheActiveOnesQueried() {
        TimeSwitchDao dao = session.getTimeSwitchDao();
        long builtInId = dao.insert(new TimeSwitch(null, "23:00", FormatUtils.parseTime("23:00"), "07:00",
                FormatUtils.parseTime("07:00"), 2L, "sleep", 1L, "smart", 0));

        List<StringTriple> rows = Arrays.asList(
                new StringTriple("start", "08:30", ""),
                new StringTriple("end", "12:15", ""),
                new StringTriple("start mode", "long", "3"),
                new StringTriple("end mode", "smart", "1"));
        TimeSwitch plan = new TimeSwitch().init(rows);
        plan.setIsPresentMode(1);
        long id = dao.insert(plan);
        assertTrue(id > 0);

        List<TimeSwitch> active = dao.queryBuilder().where(TimeSwitchDao.Properties.IsPresentMode.eq(1))
                .rx().oneByOne().toList().toBlocking().single();
        assertEquals(1, active.size());
        TimeSwitch read = active.get(0);
        assertEquals("08:30", read.getStartTime());
        assertEquals("12:15", read.getEndTime());
        assertEquals(FormatUtils.parseTime("08:30"), read.getStarTimeDate());
        assertEquals(FormatUtils.parseTime("12:15"), read.getEndTimeDate());
        assertEquals(Long.valueOf(3L), read.getStartModeId());
        assertEquals(Long.valueOf(1L), read.getEndModeId());

        TimeSwitch builtIn = dao.queryBuilder().where(TimeSwitchDao.Properties.Id.eq(builtInId)).unique();
        assertEquals("23:00", builtIn.getStartTime());
        builtIn.setIsPresentMode(1);
        dao.update(builtIn);
        assertEquals(2, dao.queryBuilder().where(TimeSwitchDao.Properties.IsPresentMode.eq(1)).list().size());
        dao.deleteByKey(id);
        assertEquals(1, dao.queryBuilder().rx().list().toBlocking().single().size());
    }

    @Test
    public void aTimedPlanSurvivesAParcel() {
        TimeSwitch plan = new TimeSwitch(-1L, "23:00", FormatUtils.parseTime("23:00"), "07:00",
                FormatUtils.parseTime("07:00"), 2L, "sleep", null, null, 1);
        Parcel parcel = Parcel.obtain();
        plan.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TimeSwitch copy = TimeSwitch.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(Long.valueOf(-1L), copy.getId());
        assertEquals("07:00", copy.getEndTime());
        assertEquals(plan.getStarTimeDate(), copy.getStarTimeDate());
        assertEquals(Long.valueOf(2L), copy.getStartModeId());
        assertNull(copy.getEndModeId());
        assertEquals(1, copy.getIsPresentMode());
    }

    @Test
    public void theLowPowerConfigIsInsertedReadAndUpdated() {
        LowPowerConfigDao dao = session.getLowPowerConfigDao();
        assertTrue(dao.queryBuilder().rx().oneByOne().toList().toBlocking().single().isEmpty());
        LowPowerConfig config = dao.rx().insert(SaveModeHelper.defaultLowPowerConfig()).toBlocking().single();
        assertNotNull(config.getId());

        config.setLowPowerValue(30);
        config.setLowPowerModeId(3L);
        config.setLowEnoughModeId(1L);
        dao.rx().update(config).toBlocking().single();

        List<LowPowerConfig> list = BatteryDbManager.getInstance().newSession().getLowPowerConfigDao().queryBuilder().list();
        assertEquals(1, list.size());
        assertEquals(30, list.get(0).getLowPowerValue());
        assertEquals(3L, list.get(0).getLowPowerModeId());
        assertEquals(1L, list.get(0).getLowEnoughModeId());
    }

    @Test
    public void stationCountersAreKeptPerVersion() {
        StationDao dao = session.getStationDao();
        Station station = new Station(null, 12, "1.2", 0, 0, 0, 0);
        dao.rx().insert(station).toBlocking().single();
        dao.insert(new Station(null, 11, "1.1", 5, 5, 5, 5));

        Station current = dao.queryBuilder().where(StationDao.Properties.VersionCode.eq(12)).unique();
        current.setShareCount(current.getShareCount() + 1);
        current.setScoreCount(2);
        dao.rx().update(current).toBlocking().single();

        Station read = BatteryDbManager.getInstance().newSession().getStationDao().queryBuilder()
                .where(StationDao.Properties.VersionCode.eq(12)).unique();
        assertEquals("1.2", read.getVersionName());
        assertEquals(1, read.getShareCount());
        assertEquals(0, read.getFeedbackCount());
        assertEquals(2, read.getScoreCount());
        assertEquals(0, read.getRecommendCount());
    }
}
