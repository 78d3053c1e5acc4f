/*
 * Checks the timed-plan list presenter and the plan editor presenter against the real TimeSwitch
 * table. Two recording views feed shared lists: the list view keeps each list it shows and each
 * plan it opens, and the edit view turns close, toast and mode-list calls into strings in events.
 * Both presenters answer off the calling thread, so the cases poll those lists with
 * SaveTestSupport.await before they read the database. The rows helper builds the four editor rows
 * in the form addTimeSwitch and updateTimeSwitch take.
 */
package com.talvivia.android.solo.batteryapp.save.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitch;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitchDao;
import com.talvivia.android.solo.batteryapp.save.SaveTestSupport;
import com.talvivia.android.solo.batteryapp.save.model.StringTriple;
import com.talvivia.android.solo.batteryapp.save.mvp.impl.TimeSwitchManager;
import com.talvivia.android.solo.batteryapp.save.mvp.impl.TimeSwitchStore;
import com.talvivia.android.solo.batteryapp.save.view.PatternEditView;
import com.talvivia.android.solo.batteryapp.save.view.TimeSwitchListView;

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
 * Timed plans: the list shows the stored plans, "add" opens the editor on a plan not yet saved,
 * and the editor stores it, replaces it or deletes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class TimeSwitchPresentersTest {

    /**
     * One entry per showTimeSwitches call, so lists.get(0) is the first list shown after start.
     */
    private final List<List<TimeSwitch>> lists = new ArrayList<>();
    private final List<TimeSwitch> opened = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    /**
     * Fetched in setUp and used to read back what the presenters stored.
     */
    private TimeSwitchDao timeSwitchDao;

    private final TimeSwitchListView listView = new TimeSwitchListView() {
        @Override
        public void showTimeSwitches(List<TimeSwitch> timeSwitches) {
            lists.add(timeSwitches);
        }

        @Override
        public void openEditor(TimeSwitch timeSwitch) {
            opened.add(timeSwitch);
        }
    };

    /**
     * Writes every editor callback as a string into events, such as "modes 4" for a list of four
     * modes, so a single await condition can match any of them.
     */
    private final PatternEditView editView = new PatternEditView() {
        @Override
        public void closePage() {
            events.add("closed");
        }

        @Override
        public void showToast(String text) {
            events.add("toast " + text);
        }

        @Override
        public void showModes(List<SaveMode> saveModes) {
            events.add("modes " + saveModes.size());
        }
    };

    @Before
    public void setUp() throws Exception {
        timeSwitchDao = BatteryDbManager.getInstance().getDaoSession().getTimeSwitchDao();
    }

    @After
    public void tearDown() {
        SaveTestSupport.closeDatabase();
    }

    @Test
    public void listShowsTheDefaultPlanAndAddOpensANewOne() throws Exception {
        TimeSwitchListPresenterImpl presenter = new TimeSwitchListPresenterImpl(new TimeSwitchManager());
        presenter.attachView(listView);
        presenter.start();
        SaveTestSupport.await(() -> !lists.isEmpty());
        // Only start ran before this, yet the first list already holds one plan.
        assertEquals(1, lists.get(0).size());

        presenter.addTimeSwitch();
        SaveTestSupport.await(() -> !opened.isEmpty());
        TimeSwitch plan = opened.get(0);
        // -1: the editor creates it on save instead of replacing a stored plan.
        assertEquals(Long.valueOf(-1L), plan.getId());
        assertEquals(0, plan.getIsPresentMode());
        // The new plan begins switched off, with start mode id 2, before the user edits it.
        assertEquals(Long.valueOf(2L), plan.getStartModeId());
    }

    @Test
    public void editorLoadsTheModesAndStoresANewPlan() throws Exception {
        PowerSavePresenterImpl presenter = new PowerSavePresenterImpl(new TimeSwitchStore());
        presenter.attachView(editView);
        presenter.start();
        // The editor has to finish loading its mode list, four modes here, before a plan is added.
        SaveTestSupport.await(() -> events.contains("modes 4"));

        presenter.addTimeSwitch(rows("12:00", "13:30"));
        SaveTestSupport.await(() -> events.contains("closed"));
        TimeSwitch stored = timeSwitchDao.queryBuilder().unique();
        assertEquals("12:00", stored.getStartTime());
        // The stored mode ids come from the third field of the rows built below: "use" carries
        // "3", which becomes the start mode, and "restore" carries "1", which becomes the end
        // mode.
        assertEquals(Long.valueOf(3L), stored.getStartModeId());
        assertEquals(Long.valueOf(1L), stored.getEndModeId());
        // A plan saved from the editor is stored switched off.
        assertEquals(0, stored.getIsPresentMode());
    }

    @Test
    public void editorReplacesAndDeletesAStoredPlan() throws Exception {
        // Seeds exactly one plan, so unique() below can fetch its id.
        new TimeSwitchManager().addDefaultTimeSwitch();
        long id = timeSwitchDao.queryBuilder().unique().getId();
        PowerSavePresenterImpl presenter = new PowerSavePresenterImpl(new TimeSwitchStore());
        presenter.attachView(editView);

        presenter.updateTimeSwitch(id, rows("21:00", "06:00"));
        SaveTestSupport.await(() -> events.contains("closed"));
        List<TimeSwitch> plans = timeSwitchDao.queryBuilder().list();
        // The update changes the stored plan in place, so one row remains and its start time
        // becomes 21:00.
        assertEquals(1, plans.size());
        assertEquals("21:00", plans.get(0).getStartTime());

        // Drops the "closed" left by the update, so the check below can only pass on the delete's
        // own signal.
        events.clear();
        presenter.deleteTimeSwitch(plans.get(0).getId());
        // Checked without waiting, because the delete closes the page before deleteTimeSwitch
        // returns.
        assertTrue(events.contains("closed"));
        assertEquals(0, timeSwitchDao.queryBuilder().count());
    }

    /**
     * Rows in the order start, end, use and restore; the middle field holds the text shown and the
     * last field holds a mode id, left empty on the two time rows.
     */
    private static List<StringTriple> rows(String start, String end) {
        return Arrays.asList(new StringTriple("start", start, ""), new StringTriple("end", end, ""),
                new StringTriple("use", "Long standby", "3"), new StringTriple("restore", "Smart", "1"));
    }
}
