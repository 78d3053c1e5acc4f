/*
 * Tests how the default plan is seeded and then edited. TimeSwitchManager and
 * DefaultTimeSwitchLoader each seed it only into an empty plan table, so repeated calls through
 * either class leave a single row. That row has a real stored id, so
 * TimeSwitchStore.updateTimeSwitch can replace it under that id. Seeding again after the edit
 * leaves the edited row in place. The tests share the database the app opens at start and close it
 * after each test.
 */
package com.talvivia.android.solo.batteryapp.save.mvp.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitch;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitchDao;
import com.talvivia.android.solo.batteryapp.save.SaveTestSupport;
import com.talvivia.android.solo.batteryapp.save.model.StringTriple;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The default plan is seeded into an empty plan table only, with an id of its own, so the editor
 * replaces it like any stored plan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class TimeSwitchManagerTest {

    private TimeSwitchDao timeSwitchDao;

    @Before
    public void setUp() throws Exception {
        timeSwitchDao = BatteryDbManager.getInstance().getDaoSession().getTimeSwitchDao();
    }

    @After
    public void tearDown() {
        SaveTestSupport.closeDatabase();
    }

    @Test
    public void defaultPlanIsSeededOnceWithAStoredId() {
        // Three seeding calls, mixing both classes, must still leave exactly one row, because each
        // one seeds only into an empty table.
        new TimeSwitchManager().addDefaultTimeSwitch();
        new DefaultTimeSwitchLoader().addDefaultTimeSwitch();
        new TimeSwitchManager().addDefaultTimeSwitch();

        List<TimeSwitch> plans = timeSwitchDao.queryBuilder().list();
        assertEquals(1, plans.size());
        TimeSwitch plan = plans.get(0);
        // -1 is what the editor reads as "not yet saved".
        assertNotEquals(Long.valueOf(-1L), plan.getId());
        // Expects 23:00 to 07:00 with the flag 0, so the seeded plan starts out not marked as the
        // present mode.
        assertEquals("23:00", plan.getStartTime());
        assertEquals("07:00", plan.getEndTime());
        // The second stored mode (sleep) from 23:00, the first (smart) again from 07:00.
        assertEquals(Long.valueOf(2L), plan.getStartModeId());
        assertEquals(Long.valueOf(1L), plan.getEndModeId());
        assertEquals(0, plan.getIsPresentMode());
    }

    @Test
    public void editedDefaultPlanIsReplacedAndNotSeededAgain() throws Exception {
        new TimeSwitchManager().addDefaultTimeSwitch();
        // unique() works because seeding leaves exactly one row; its id is the one the edit
        // targets.
        final long id = timeSwitchDao.queryBuilder().unique().getId();
        final List<Boolean> results = new ArrayList<>();

        // Each triple holds a row label, the value shown and a mode id as text: 22:00 to 06:30,
        // switching to mode 3 and back to mode 1.
        List<StringTriple> rows = Arrays.asList(new StringTriple("start", "22:00", ""),
                new StringTriple("end", "06:30", ""), new StringTriple("use", "Long", "3"),
                new StringTriple("restore", "Smart", "1"));
        // The callback passes a failed flag, and false means the edit was stored; it arrives on
        // the main looper, hence the await.
        new TimeSwitchStore().updateTimeSwitch(rows, id, new TimeSwitchStore.BooleanCallback() {
            @Override
            public void onComplete(boolean failed) {
                results.add(failed);
            }
        });
        SaveTestSupport.await(() -> !results.isEmpty());
        assertFalse(results.get(0));

        // The table is no longer empty, so this call adds nothing and the edited plan stays.
        new TimeSwitchManager().addDefaultTimeSwitch();
        List<TimeSwitch> plans = timeSwitchDao.queryBuilder().list();
        assertEquals(1, plans.size());
        assertEquals("22:00", plans.get(0).getStartTime());
        assertEquals(Long.valueOf(3L), plans.get(0).getStartModeId());
    }
}
