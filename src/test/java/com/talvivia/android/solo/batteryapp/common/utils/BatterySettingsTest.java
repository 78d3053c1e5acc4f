package com.talvivia.android.solo.batteryapp.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.common.d.SettingPreference;
import com.talvivia.android.solo.batteryapp.network.model.CategoryWeights;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * The settings store: BatterySettings over the Tray store SettingPreference.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BatterySettingsTest {

    private BatterySettings settings;

    @Before
    public void setUp() throws Exception {
        Field instance = SoloBatteryApplication.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, RuntimeEnvironment.getApplication());
        settings = new BatterySettings(new SettingPreference(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void valuesAreKeptAcrossStoreInstances() {
        settings.setTemperatureUnit(0);
        settings.setLastBoostTime(1234L);
        settings.setPowerSaveModeId(3L);
        settings.setChargeCompleteNotificationEnabled(false);

        BatterySettings again = new BatterySettings(new SettingPreference(RuntimeEnvironment.getApplication()));
        assertEquals(0, again.getTemperatureUnit());
        assertEquals(1234L, again.getLastBoostTime());
        assertEquals(3L, again.getPowerSaveModeId(-1L));
        assertFalse(again.isChargeCompleteNotificationEnabled());
    }

    @Test
    public void defaultsBeforeAnythingIsStored() {
        assertEquals(1, settings.getTemperatureUnit());
        assertEquals(-1L, settings.getLastBoostTime());
        assertEquals(-5L, settings.getPowerSaveModeId(-5L));
        assertTrue(settings.isSavePowerNotificationEnabled());
        assertTrue(settings.isPowerSaveModeToggle());
        assertFalse(settings.isLowPowerSaveModeToggle());
        assertTrue(settings.isChargeQuitLowPowerMode());
        assertFalse(settings.isBatteryLockEnabled());
    }

    @Test
    public void firstRunFlagsFlipOnceAndStay() {
        assertFalse(settings.isInitialized());
        settings.setInitialized();
        assertTrue(settings.isInitialized());

        assertTrue(settings.isFirstLaunch());
        settings.setFirstLaunchDone();
        assertFalse(settings.isFirstLaunch());
        assertFalse(new BatterySettings(new SettingPreference(RuntimeEnvironment.getApplication())).isFirstLaunch());
    }

    @Test
    public void defaultResultGuideConfigGivesEveryCategoryItsWeight() {
        // The result page reads the stored config straight into CategoryWeights.
        CategoryWeights weights = new Gson().fromJson(settings.getResultGuideConfig(), CategoryWeights.class);
        assertEquals(1, weights.category_app);
        assertEquals(3, weights.category_rate);
        assertEquals(5, weights.category_function);
        assertEquals(1, weights.category_hot_word);
    }

    @Test
    public void storedResultGuideConfigReplacesTheDefault() {
        settings.setResultGuideConfig("{\"category_app\":0,\"category_rate\":0,\"category_function\":7,\"category_hot_word\":0}");
        CategoryWeights weights = new Gson().fromJson(settings.getResultGuideConfig(), CategoryWeights.class);
        assertEquals(7, weights.category_function);
        assertEquals("TYPE_WEIGHT_FUNCTION", weights.pickWeightedCategory());
    }
}
