/*
 * Applies SaveMode values through SettingsControllerImpl against Robolectric's settings and audio
 * service, then reads them back through the controller's getters. The mode helper builds a
 * SaveMode from the fields these tests vary, where -1 means a setting is left as it is. The tests
 * check three things: named values are written, -1 keeps values set beforehand, and switching to
 * automatic brightness keeps the stored manual level.
 */
package com.talvivia.android.solo.batteryapp.common.system.impl;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentResolver;
import android.media.AudioManager;
import android.provider.Settings;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Applying a save mode to the phone's settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class SettingsControllerImplTest {

    private ContentResolver resolver;

    @Before
    public void setUp() throws Exception {
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * The fields the tests do not vary are filled with fixed values: a null first argument, -1L,
     * -1 after wifi, the name "test" and 3.
     */
    private static SaveMode mode(int brightnessMode, int brightness, long sleep, int wifi, int sync,
            int silence, int vibration, int haptic, int sound) {
        return new SaveMode(null, -1L, brightnessMode, brightness, sleep, wifi, -1, sync, silence,
                vibration, haptic, sound, "test", 3);
    }

    @Test
    public void aModeSetsTheSettingsItNames() {
        SettingsControllerImpl controller = new SettingsControllerImpl();
        // Brightness mode 0 at level 51, a 15000 ms sleep time and wifi left alone. Sync is off
        // and silence is on, while vibration, haptic feedback and sound effects are all off.
        controller.applyMode(mode(0, 51, 15000L, -1, 0, 1, 0, 0, 0));

        assertEquals(0, controller.getBrightnessMode());
        assertEquals(51, controller.getBrightness());
        assertEquals(15000L, controller.getScreenTimeout());
        assertEquals(0, controller.getAutoSync());
        assertEquals(1, controller.getSilence());
        assertEquals(0, controller.getVibration());
        assertEquals(0, controller.getHapticFeedback());
        assertEquals(0, controller.getSoundEffects());
    }

    @Test
    public void minusOneLeavesASettingAsItIs() {
        // Values set beforehand, which a mode made entirely of -1 must leave unchanged.
        Settings.System.putInt(resolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, 1);
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 60000);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Application.AUDIO_SERVICE);
        // A normal ringer is what getSilence reports as 0.
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);

        SettingsControllerImpl controller = new SettingsControllerImpl();
        controller.applyMode(mode(-1, -1, -1L, -1, -1, -1, -1, -1, -1));

        // Each getter returns the earlier value: haptic feedback 1, a 60000 ms timeout, and
        // silence 0.
        assertEquals(1, controller.getHapticFeedback());
        assertEquals(60000L, controller.getScreenTimeout());
        assertEquals(0, controller.getSilence());
    }

    @Test
    public void automaticBrightnessKeepsTheManualLevel() {
        // A manual level stored before the mode turns on automatic brightness.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 200);
        SettingsControllerImpl controller = new SettingsControllerImpl();
        // Mode 1 turns on automatic brightness, and the test checks that the level 10 passed with
        // it is not written.
        controller.applyMode(mode(1, 10, 30000L, -1, -1, -1, -1, -1, -1));

        assertEquals(1, controller.getBrightnessMode());
        // The level is still 200, not 10.
        assertEquals(200, controller.getBrightness());
    }
}
