/*
 * Tests SaveModeDataSourceImpl against the database the app opens at start with its built-in
 * modes: four rows, one of them the custom type 3. loadMode with id -1 yields a new, unsaved
 * custom mode named after the custom modes already stored. saveMode answers through SaveCallback
 * with onDuplicate or onSaved, and those answers are recorded as strings in events. deleteMode
 * removes a mode together with every plan that starts or ends in it. Results posted from the io
 * thread are awaited with SaveTestSupport.await, and the database is closed after each test.
 */
package com.talvivia.android.solo.batteryapp.save.mvp.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.common.utils.FormatUtils;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveModeDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitch;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitchDao;
import com.talvivia.android.solo.batteryapp.save.SaveTestSupport;
import com.talvivia.android.solo.batteryapp.save.format.SaveModeHelper;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom mode editor's data: a new mode gets a numbered name, names stay unique, and deleting
 * a mode takes the plans that use it along.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class SaveModeDataSourceImplTest {

    /**
     * JUnit creates a new test instance for each test, so the data source, loaded and events all
     * start fresh every time.
     */
    private final SaveModeDataSourceImpl dataSource = new SaveModeDataSourceImpl();
    private SaveModeDao saveModeDao;
    private TimeSwitchDao timeSwitchDao;

    private final List<SaveMode> loaded = new ArrayList<>();
    private final List<String> events = new ArrayList<>();

    /**
     * Records each outcome as a string, "duplicate <name>" or "saved", in the order it arrives.
     */
    private final SaveModeDataSource.SaveCallback saveCallback = new SaveModeDataSource.SaveCallback() {
        @Override
        public void onDuplicate(SaveMode mode) {
            events.add("duplicate " + mode.getName());
        }

        @Override
        public void onSaved() {
            events.add("saved");
        }
    };

    @Before
    public void setUp() throws Exception {
        // Without identity scope, so reads show what the table holds now.
        saveModeDao = BatteryDbManager.getInstance().getDaoSession().getSaveModeDao();
        timeSwitchDao = BatteryDbManager.getInstance().getDaoSession().getTimeSwitchDao();
    }

    @After
    public void tearDown() {
        SaveTestSupport.closeDatabase();
    }

    /**
     * Requires loadMode to call back exactly once before it returns; the size is checked right
     * after the call, with no waiting.
     */
    private SaveMode load(long id) {
        loaded.clear();
        dataSource.loadMode(new SaveModeDataSource.LoadCallback() {
            @Override
            public void onLoaded(SaveMode saveMode) {
                loaded.add(saveMode);
            }
        }, id);
        assertEquals(1, loaded.size());
        return loaded.get(0);
    }

    @Test
    public void newCustomModeIsNumberedAfterTheCustomModesStored() throws Exception {
        // Id -1 asks for a new mode: its id stays null so the insert assigns one, and its type is
        // 3 (custom).
        SaveMode mode = load(-1);
        assertNull(mode.getId());
        assertEquals(3, mode.getType());
        // The built-in initial mode is the one custom mode stored so far.
        assertEquals(SaveModeHelper.customModeName() + "1", mode.getName());

        // The save reports through the main looper, so the test waits for the first event before
        // checking it.
        dataSource.saveMode(mode, saveCallback);
        SaveTestSupport.await(() -> !events.isEmpty());
        assertEquals("saved", events.get(0));
        // The four built-in rows plus the new one make 5, so the next new mode is numbered 2.
        assertEquals(5, saveModeDao.queryBuilder().count());
        assertEquals(SaveModeHelper.customModeName() + "2", load(-1).getName());
    }

    @Test
    public void nameOfAnotherModeIsRefused() {
        SaveMode mode = load(-1);
        mode.setName(SaveModeHelper.smartModeName());
        // A name already used by another mode is refused before any database work: the event is
        // there at once, and the count stays at 4.
        dataSource.saveMode(mode, saveCallback);
        assertEquals("duplicate " + SaveModeHelper.smartModeName(), events.get(0));
        assertEquals(4, saveModeDao.queryBuilder().count());
    }

    @Test
    public void editedModeKeepsItsOwnName() throws Exception {
        // Saving the stored custom mode under its own name must not count as a duplicate of
        // itself.
        SaveMode init = saveModeDao.queryBuilder().where(SaveModeDao.Properties.Type.eq(3)).unique();
        init.setWifi(0);
        dataSource.saveMode(init, saveCallback);
        assertEquals("saved", events.get(0));
        // The update is written asynchronously, so the test waits until the reloaded row shows
        // wifi 0.
        SaveTestSupport.await(() -> saveModeDao.load(init.getId()).getWifi() == 0);
    }

    @Test
    public void deletingAModeDeletesThePlansThatUseIt() throws Exception {
        // One plan starts in the new mode, one ends in it, and one uses only modes 2 and 1; only
        // that last plan may survive the delete.
        SaveMode custom = SaveModeHelper.customSaveMode();
        custom.setName("mine");
        long customId = saveModeDao.insert(custom);
        timeSwitchDao.insert(plan(customId, 1L));
        timeSwitchDao.insert(plan(2L, customId));
        TimeSwitch kept = plan(2L, 1L);
        timeSwitchDao.insert(kept);

        dataSource.deleteMode(new SaveModeDataSource.DeleteCallback() {
            @Override
            public void onDeleted() {
                events.add("deleted");
            }

            @Override
            public void onError(Throwable throwable) {
                events.add("error");
            }
        }, customId);
        // Waits for onDeleted; if an error were reported, the final assertion catches it.
        SaveTestSupport.await(() -> events.contains("deleted"));

        assertNull(saveModeDao.load(customId));
        List<TimeSwitch> plans = timeSwitchDao.queryBuilder().list();
        assertEquals(1, plans.size());
        assertEquals(kept.getId(), plans.get(0).getId());
        assertTrue(!events.contains("error"));
    }

    /**
     * Builds a plan from 08:00 to 09:00 between the given mode ids, with placeholder names and the
     * on flag 0.
     */
    private static TimeSwitch plan(long startModeId, long endModeId) {
        return new TimeSwitch(null, "08:00", FormatUtils.parseTime("08:00"), "09:00",
                FormatUtils.parseTime("09:00"), startModeId, "a", endModeId, "b", 0);
    }
}
