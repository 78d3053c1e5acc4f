/*
 * Builds BatterySettings over a SettingPreference on the Robolectric application and checks that a
 * stored result guide config is read back in place of the default. The text read back is parsed
 * with Gson into CategoryWeights, and the test then checks that object's weighted pick.
 */
package com.talvivia.android.solo.batteryapp.common.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.common.d.SettingPreference;
import com.talvivia.android.solo.batteryapp.network.model.CategoryWeights;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The settings store: BatterySettings over the Tray store SettingPreference.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class BatterySettingsTest {

    private BatterySettings settings;

    @Before
    public void setUp() throws Exception {
        // A new BatterySettings for each test, built over the application's SettingPreference
        // store.
        settings = new BatterySettings(new SettingPreference(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void storedResultGuideConfigReplacesTheDefault() {
        // Only category_function has a weight, 7; the other three are 0.
        settings.setResultGuideConfig("{\"category_app\":0,\"category_rate\":0,\"category_function\":7,\"category_hot_word\":0}");
        // Gson maps the JSON keys onto the CategoryWeights fields of the same names.
        CategoryWeights weights = new Gson().fromJson(settings.getResultGuideConfig(), CategoryWeights.class);
        assertEquals(7, weights.category_function);
        // Every other weight is 0, so the weighted pick can only land on the function category,
        // and the result does not vary between runs.
        assertEquals("TYPE_WEIGHT_FUNCTION", weights.pickWeightedCategory());
    }
}
