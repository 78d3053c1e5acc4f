/*
 * Checks the greenDAO database that BatteryDbManager opens, through a new DaoSession per test. It
 * covers the four built-in save modes and their fixed values, and that calling init again adds no
 * rows. It also covers insert, query, update and delete of save modes through both the rx and the
 * plain DAO APIs, and timed plans built from editor rows and filtered by IsPresentMode.
 * openDatabase takes the session before each test. closeDatabase closes that session's database
 * and also the manager's current one when that is a different object.
 */
package com.talvivia.android.solo.batteryapp.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.common.utils.FormatUtils;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveModeDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitch;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitchDao;
import com.talvivia.android.solo.batteryapp.save.format.SaveModeHelper;
import com.talvivia.android.solo.batteryapp.save.model.StringTriple;

import org.greenrobot.greendao.database.Database;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * The database the app's start opens, new for each test, on Robolectric's SQLite: its built-in
 * modes, and the save modes and timed plans with the queries the app makes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class BatteryDbManagerTest {

    /**
     * Session made by newSession in openDatabase; each test reads and writes through its DAOs.
     */
    private DaoSession session;

    @Before
    public void openDatabase() throws Exception {
        session = BatteryDbManager.getInstance().newSession();
    }

    @After
    public void closeDatabase() {
        // Read before anything is closed: after init runs again, the manager's session may hold a
        // different Database object than this test's session, and the reference check keeps the
        // same object from being closed twice.
        Database current = BatteryDbManager.getInstance().getDaoSession().getDatabase();
        session.getDatabase().close();
        if (current != session.getDatabase()) {
            current.close();
        }
    }

    @Test
    public void newDatabaseHoldsTheBuiltInModesOnce() {
        SaveModeDao dao = session.getSaveModeDao();
        // Ordered by id, so positions 0 to 2 line up with ids 1 to 3.
        List<SaveMode> modes = dao.queryBuilder().orderAsc(SaveModeDao.Properties.Id).list();
        assertEquals(4, modes.size());
        // smart, sleep and long keep their fixed ids and types; the initial mode is type 3
        for (int i = 0; i < 3; i++) {
            // Id i+1 holds type i: smart has id 1 and type 0, sleep id 2 and type 1, long id 3 and
            // type 2.
            assertEquals(Long.valueOf(i + 1), modes.get(i).getId());
            assertEquals(i, modes.get(i).getType());
        }
        assertEquals(3, modes.get(3).getType());
        assertEquals(SaveModeHelper.initModeName(), modes.get(3).getName());
        // The sleep mode is loaded by its fixed id 2, and its clean-memory value must equal the
        // second entry of SaveModeHelper.intervalsMillis.
        SaveMode sleep = dao.queryBuilder().where(SaveModeDao.Properties.Id.eq(2L)).unique();
        assertEquals(SaveModeHelper.intervalsMillis[1], sleep.getCleanMemory());
        assertEquals(30000L, sleep.getSleep());
        assertEquals(0, sleep.getWifi());

        // opening the database again adds nothing
        BatteryDbManager.getInstance().init();
        // Counted through the manager's session, since init can leave it on a different session
        // than this test's.
        assertEquals(4, BatteryDbManager.getInstance().getDaoSession().getSaveModeDao().count());
    }

    @Test
    public void saveModesAreFoundByNameAndTypeAndDeletedByKey() {
        SaveModeDao dao = session.getSaveModeDao();
        // A null id lets the database assign one; the values read back later (brightness 80,
        // automatic sync -1, sound effect on touch 1) and the name mine with type 3 all come from
        // this row.
        SaveMode custom = new SaveMode(null, -1L, 0, 80, 60000L, 1, 0, -1, 0, 1, 0, 1, "mine", 3);
        // rx().insert returns an Observable; toBlocking().single() waits for the inserted entity,
        // whose id is then filled in.
        SaveMode stored = dao.rx().insert(custom).toBlocking().single();
        // Ids 1 to 4 belong to the built-in modes, so the new row's id must be larger.
        assertTrue(stored.getId() > 4);

        assertEquals(stored.getId(), dao.queryBuilder().where(SaveModeDao.Properties.Name.eq("mine")).unique().getId());
        // Two rows of type 3: the built-in initial mode and the new one.
        assertEquals(2, dao.queryBuilder().where(SaveModeDao.Properties.Type.eq(3)).list().size());
        // the mode list shows the newest first
        assertEquals(stored.getId(), dao.queryBuilder().orderDesc(SaveModeDao.Properties.Id).list().get(0).getId());

        stored.setName("renamed");
        dao.rx().update(stored).toBlocking().single();
        SaveMode read = session.getSaveModeDao().queryBuilder().where(SaveModeDao.Properties.Id.eq(stored.getId())).unique();
        // The name is read back through the manager's session as well as through this test's
        // session.
        assertEquals("renamed", BatteryDbManager.getInstance().getDaoSession().getSaveModeDao().load(read.getId()).getName());
        assertEquals(80, read.getBrightness());
        assertEquals(-1, read.getAutomaticSync());
        assertEquals(1, read.getSoundEffectOnTouch());

        // singleOrDefault(null) blocks until the delete completes, without needing a particular
        // item from the Observable.
        dao.rx().deleteByKey(stored.getId()).toBlocking().singleOrDefault(null);
        assertNull(dao.queryBuilder().where(SaveModeDao.Properties.Name.eq("renamed")).unique());
        // Only the four built-in modes remain.
        assertEquals(4, dao.count());
    }

    @Test
    public void timedPlansAreBuiltFromEditorRowsAndTheActiveOnesQueried() {
        TimeSwitchDao dao = session.getTimeSwitchDao();
        // Inserted first with its own times and mode ids; the active-plan query below finds only
        // the editor plan until this row is updated.
        long builtInId = dao.insert(new TimeSwitch(null, "23:00", FormatUtils.parseTime("23:00"), "07:00",
                FormatUtils.parseTime("07:00"), 2L, "sleep", 1L, "smart", 0));

        // Each row is a label, the shown text and a third value; per the assertions below, init
        // takes the times from the second field and the mode ids 3 and 1 from the third.
        List<StringTriple> rows = Arrays.asList(
                new StringTriple("start", "08:30", ""),
                new StringTriple("end", "12:15", ""),
                new StringTriple("start mode", "long", "3"),
                new StringTriple("end mode", "smart", "1"));
        TimeSwitch plan = new TimeSwitch().init(rows);
        plan.setIsPresentMode(1);
        long id = dao.insert(plan);
        assertTrue(id > 0);

        // oneByOne emits each match separately; toList gathers them and toBlocking().single()
        // waits for the whole list.
        List<TimeSwitch> active = dao.queryBuilder().where(TimeSwitchDao.Properties.IsPresentMode.eq(1))
                .rx().oneByOne().toList().toBlocking().single();
        assertEquals(1, active.size());
        TimeSwitch read = active.get(0);
        assertEquals("08:30", read.getStartTime());
        assertEquals("12:15", read.getEndTime());
        // init also fills the parsed time fields, which must equal FormatUtils.parseTime of the
        // same text.
        assertEquals(FormatUtils.parseTime("08:30"), read.getStarTimeDate());
        assertEquals(FormatUtils.parseTime("12:15"), read.getEndTimeDate());
        assertEquals(Long.valueOf(3L), read.getStartModeId());
        assertEquals(Long.valueOf(1L), read.getEndModeId());

        TimeSwitch builtIn = dao.queryBuilder().where(TimeSwitchDao.Properties.Id.eq(builtInId)).unique();
        assertEquals("23:00", builtIn.getStartTime());
        builtIn.setIsPresentMode(1);
        dao.update(builtIn);
        // Both plans are now active.
        assertEquals(2, dao.queryBuilder().where(TimeSwitchDao.Properties.IsPresentMode.eq(1)).list().size());
        dao.deleteByKey(id);
        // Deleting the editor plan by its key leaves only the first plan.
        assertEquals(1, dao.queryBuilder().rx().list().toBlocking().single().size());
    }
}
