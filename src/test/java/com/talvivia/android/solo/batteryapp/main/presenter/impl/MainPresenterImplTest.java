/*
 * Builds MainPresenterImpl over MainCardRepositoryImpl and SettingsModelImpl, which share one
 * BatterySettings on the Robolectric application's SettingPreference. The tests check the card
 * list and the time-based prompts. Each test writes timestamps through the settings or the
 * presenter and reads the decision back through the presenter or a settings model, so both sides
 * must see the same stored values.
 */
package com.talvivia.android.solo.batteryapp.main.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.common.d.SettingPreference;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.main.data.impl.MainCardRepositoryImpl;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;
import com.talvivia.android.solo.batteryapp.settings.model.impl.SettingsModelImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The home presenter over the real card repository and settings model, on the app's
 * preferences.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class MainPresenterImplTest {

    /**
     * One minute in milliseconds; the checks fall at 5, 31 and 40 minutes and at 23 and 24 hours,
     * either side of the half-hour and one-day limits.
     */
    private static final long MINUTE = 60 * 1000L;

    private BatterySettings settings;
    private MainPresenterImpl presenter;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // One BatterySettings instance is handed to both the repository and the settings model.
        settings = new BatterySettings(new SettingPreference(app));
        presenter = new MainPresenterImpl(new MainCardRepositoryImpl(app, settings),
                new SettingsModelImpl(app, settings));
    }

    @Test
    public void praiseCardGoesOnceItIsAnswered() {
        // With the praise card turned off, seven cards must remain and none may have view type 4.
        presenter.setShowPraise(false);
        List<IntValueHolder> items = presenter.getItems();
        assertEquals(7, items.size());
        for (IntValueHolder item : items) {
            assertTrue(item.getValue() != 4);
        }
    }

    @Test
    public void boostTipComesBackHalfAnHourAfterTheLastBoost() {
        // never boosted
        assertTrue(presenter.shouldShowBoostTip());
        // 5 minutes ago is inside the 30-minute window, so the tip is hidden; 31 minutes ago is
        // past it, so the tip returns.
        settings.setLastBoostTime(System.currentTimeMillis() - 5 * MINUTE);
        assertFalse(presenter.shouldShowBoostTip());
        settings.setLastBoostTime(System.currentTimeMillis() - 31 * MINUTE);
        assertTrue(presenter.shouldShowBoostTip());
    }

    @Test
    public void coolingGuideComesBackHalfAnHourAfterTheLastCooling() {
        // No cooling recorded yet, so the guide shows.
        assertTrue(presenter.shouldShowGuide());
        settings.setLastBatteryTempTime(System.currentTimeMillis() - MINUTE);
        assertFalse(presenter.shouldShowGuide());
        // a boost says nothing about the temperature
        settings.setLastBoostTime(System.currentTimeMillis());
        // 40 minutes is past the half hour, so the guide returns even though a boost has just been
        // recorded.
        settings.setLastBatteryTempTime(System.currentTimeMillis() - 40 * MINUTE);
        assertTrue(presenter.shouldShowGuide());
    }

    @Test
    public void updatePromptIsAskedAgainADayAfterItWasDismissed() {
        // A second SettingsModelImpl over the same settings must see what the presenter writes.
        SettingsModel settingsModel = new SettingsModelImpl(RuntimeEnvironment.getApplication(), settings);
        // never asked
        assertTrue(settingsModel.isDailyCheckDue());
        presenter.setLastUpdatePromptTime(System.currentTimeMillis());
        assertFalse(settingsModel.isDailyCheckDue());
        // 23 hours after dismissal is still too soon. At 24 hours, plus the few milliseconds until
        // the check runs, the prompt is due again.
        presenter.setLastUpdatePromptTime(System.currentTimeMillis() - 23 * 60 * MINUTE);
        assertFalse(settingsModel.isDailyCheckDue());
        presenter.setLastUpdatePromptTime(System.currentTimeMillis() - 24 * 60 * MINUTE);
        assertTrue(settingsModel.isDailyCheckDue());
    }
}
