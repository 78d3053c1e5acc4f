package com.talvivia.android.solo.batteryapp.save.mvp.impl;

import static org.junit.Assert.assertEquals;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.save.format.SaveModeHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The saving score of a custom mode: a sum of one share per setting that the mode turns off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class EnergySavingCalculatorTest {

    private EnergySavingCalculator calculator;

    @Before
    public void setUp() throws Exception {
        calculator = new EnergySavingCalculator();
    }

    /**
     * A mode that saves nothing (every switch on, 2 min timeout, no memory cleaning) apart from
     * the given brightness and vibration settings.
     */
    private static SaveMode mode(int brightnessMode, int brightness, int vibration, int vibrateOnTouch) {
        return new SaveMode(null, SaveModeHelper.intervalsMillis[0], brightnessMode, brightness,
                SaveModeHelper.pollIntervalsMillis[3], 1, 1, 1, 1, vibration, vibrateOnTouch, 1, "test", 3);
    }

    @Test
    public void modeThatTurnsThingsOffScoresEachOnce() {
        SaveMode mode = new SaveMode(null, SaveModeHelper.intervalsMillis[1], 1, 100,
                SaveModeHelper.pollIntervalsMillis[1], 0, 0, 0, 0, 0, 0, 0, "saver", 3);
        // memory 0.030 + timeout 0.010 + wifi 0.030 + bluetooth, sync, silent, touch sound and the
        // two vibrations 0.010 each
        assertEquals(0.130F, calculator.getTotalPenalty(mode), 0.0001F);
    }

    @Test
    public void autoBrightnessScoresNothingWhateverTheStoredLevel() {
        assertEquals(0F, calculator.getBrightnessPenalty(mode(1, 255, 1, 1)), 0.0001F);
        assertEquals(0F, calculator.getBrightnessPenalty(mode(1, 1, 1, 1)), 0.0001F);
    }

    @Test
    public void manualBrightnessScoresItsDistanceBelow100() {
        assertEquals(0.0495F, calculator.getBrightnessPenalty(mode(0, 1, 1, 1)), 0.0001F);
        assertEquals(0.02F, calculator.getBrightnessPenalty(mode(0, 60, 1, 1)), 0.0001F);
    }
}
