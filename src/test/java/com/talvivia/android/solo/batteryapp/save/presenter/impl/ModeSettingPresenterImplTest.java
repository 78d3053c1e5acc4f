/*
 * Tests ModeSettingPresenterImpl, wired to SaveModeRepositoryImpl and SettingsModelImpl, over the
 * built-in modes. The attached view only records each list it is given. start() must show one list
 * of all four modes, newest first. selectSaveMode and applySaveMode must each store the chosen
 * mode's id in the BatterySettings that the test reads. Before each test, SaveModeManager's
 * singleton is cleared by reflection so it is created again with this test's application.
 */
package com.talvivia.android.solo.batteryapp.save.presenter.impl;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.background.service.SaveModeManager;
import com.talvivia.android.solo.batteryapp.common.d.SettingPreference;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.save.SaveTestSupport;
import com.talvivia.android.solo.batteryapp.save.mvp.impl.SaveModeRepositoryImpl;
import com.talvivia.android.solo.batteryapp.save.view.ModeSettingView;
import com.talvivia.android.solo.batteryapp.settings.model.impl.SettingsModelImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The mode list: every stored mode is shown, and a tapped row becomes the selected mode and is
 * applied to the phone's settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class ModeSettingPresenterImplTest {

    /**
     * Each showModes call adds one list, so the size counts how many times the view was filled.
     */
    private final List<List<SaveMode>> shown = new ArrayList<>();
    private BatterySettings settings;
    private ModeSettingPresenterImpl presenter;

    @Before
    public void setUp() throws Exception {
        // The singleton binds its settings to the application it first sees.
        Field instance = SaveModeManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Sets the static instance field to null; the next use of SaveModeManager creates it
        // again.
        instance.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        settings = new BatterySettings(new SettingPreference(app));
        // The settings model is handed the same BatterySettings object that the assertions read.
        presenter = new ModeSettingPresenterImpl(new SaveModeRepositoryImpl(), new SettingsModelImpl(app, settings));
        presenter.attachView(new ModeSettingView() {
            @Override
            public void showModes(List<SaveMode> saveModes) {
                shown.add(saveModes);
            }
        });
    }

    @After
    public void tearDown() {
        SaveTestSupport.closeDatabase();
    }

    @Test
    public void startShowsEveryModeNewestFirst() {
        // One call to start() must fill the view exactly once.
        presenter.start();
        assertEquals(1, shown.size());
        List<SaveMode> modes = shown.get(0);
        assertEquals(4, modes.size());
        // The custom mode comes first, then id 3, and id 1 comes last, so in a newest-first list
        // of four, id 2 sits at index 2.
        assertEquals(3, modes.get(0).getType());
        assertEquals(Long.valueOf(3L), modes.get(1).getId());
        assertEquals(Long.valueOf(1L), modes.get(3).getId());
    }

    @Test
    public void tappedModeIsSelectedAndApplied() {
        presenter.start();
        // Index 2 of the newest-first list is the mode with id 2.
        SaveMode sleep = shown.get(0).get(2);
        // What a row tap does: selectSaveMode stores the selection, applySaveMode applies the mode.
        presenter.selectSaveMode(sleep.getId());
        assertEquals(2L, settings.getPowerSaveModeId(-1));

        // Clears the stored id so the next assertion shows that applySaveMode wrote it itself.
        settings.setPowerSaveModeId(-1);
        presenter.applySaveMode(sleep);
        // Applying a mode stores its id as the current mode too.
        assertEquals(2L, settings.getPowerSaveModeId(-1));
    }
}
