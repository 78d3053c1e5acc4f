/*
 * Drives the custom-mode presenter against the real database through a recording view, so each
 * case checks both the view calls and the stored rows. The anonymous view appends close and
 * duplicate signals to events and every mode it is handed to shown. Each case first calls
 * loadSaveMode so that shown.get(0) holds the mode under edit, then saves or deletes it. Saving
 * and deleting report back on another thread, so those cases poll events before they assert, and
 * tearDown closes the database after each case.
 */
package com.talvivia.android.solo.batteryapp.save.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveModeDao;
import com.talvivia.android.solo.batteryapp.save.SaveTestSupport;
import com.talvivia.android.solo.batteryapp.save.format.SaveModeHelper;
import com.talvivia.android.solo.batteryapp.save.mvp.impl.SaveModeDataSourceImpl;
import com.talvivia.android.solo.batteryapp.save.view.SaveModeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom mode editor: it opens a new or a stored mode, refuses a name in use, and closes once
 * the mode is saved or deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class SaveModePresenterImplTest {

    /**
     * Ordered record of view signals, "duplicate" or "closed", so a case can check both which
     * signal came first and how many arrived.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Each mode the presenter hands to showMode, in order; index 0 is the one produced by the
     * case's loadSaveMode call.
     */
    private final List<SaveMode> shown = new ArrayList<>();
    private SaveModePresenterImpl presenter;

    @Before
    public void setUp() throws Exception {
        presenter = new SaveModePresenterImpl(new SaveModeDataSourceImpl());
        presenter.attachView(new SaveModeView() {
            @Override
            public void showMode(SaveMode saveMode) {
                shown.add(saveMode);
            }

            @Override
            public void showDuplicateName(SaveMode saveMode) {
                events.add("duplicate");
            }

            @Override
            public void closePage() {
                events.add("closed");
            }
        });
    }

    @After
    public void tearDown() {
        SaveTestSupport.closeDatabase();
    }

    @Test
    public void newModeIsEditedSavedAndThePageCloses() throws Exception {
        // An id of -1 asks for a fresh mode, and the null id asserted below shows it has not been
        // stored yet.
        presenter.loadSaveMode(-1);
        SaveMode mode = shown.get(0);
        assertNull(mode.getId());
        mode.setBluetooth(0);
        presenter.saveSaveMode(mode);
        // The save finishes off the calling thread, so this waits for the first signal before
        // checking that it was "closed" and not "duplicate".
        SaveTestSupport.await(() -> !events.isEmpty());
        assertEquals("closed", events.get(0));

        SaveModeDao dao = BatteryDbManager.getInstance().getDaoSession().getSaveModeDao();
        // The new mode is found by the name it was given on load, so this also proves the insert
        // kept that name along with the edited bluetooth value of 0.
        assertEquals(0, dao.queryBuilder().where(SaveModeDao.Properties.Name.eq(mode.getName())).unique().getBluetooth());
    }

    @Test
    public void nameInUseKeepsThePageOpen() {
        presenter.loadSaveMode(-1);
        SaveMode mode = shown.get(0);
        // Reusing the name of an existing built-in mode makes the save collide with a stored row.
        mode.setName(SaveModeHelper.sleepModeName());
        presenter.saveSaveMode(mode);
        // No wait is needed here: the duplicate is reported during saveSaveMode itself, and the
        // size check of 1 proves the page was not closed as well.
        assertEquals("duplicate", events.get(0));
        assertEquals(1, events.size());
    }

    @Test
    public void deletedModeClosesThePage() throws Exception {
        SaveModeDao dao = BatteryDbManager.getInstance().getDaoSession().getSaveModeDao();
        // unique() requires exactly one stored mode whose Type is 3; its id drives both the load
        // and the delete.
        long id = dao.queryBuilder().where(SaveModeDao.Properties.Type.eq(3)).unique().getId();
        presenter.loadSaveMode(id);
        assertEquals(Long.valueOf(id), shown.get(0).getId());
        presenter.deleteSaveMode(id);
        SaveTestSupport.await(() -> events.contains("closed"));
        // Three rows remain once the loaded mode is deleted.
        assertEquals(3, dao.queryBuilder().count());
    }
}
