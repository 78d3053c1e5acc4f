/*
 * Reads the phone's brightness, screen timeout, Wi-Fi, Bluetooth, master sync, ringer and
 * touch-feedback settings as 1/0 flags, and writes a SaveMode back to them. Values stored in
 * Settings.System are read and written there, the radios and ringer go through WifiManager,
 * BluetoothAdapter and AudioManager, and sync goes through ContentResolver. applyMode takes the
 * mode's fields in a fixed order and writes each one that is not -1. Each write is wrapped on its
 * own, so one refusal does not stop the rest. The only state is the context taken at construction.
 */
package com.talvivia.android.solo.batteryapp.common.system.impl;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.common.system.SettingsController;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;

/**
 * Works on the phone's own settings through the application context. Writing system settings
 * needs the WRITE_SETTINGS grant; a setting the app may not change is skipped and the others are
 * still applied.
 */
public class SettingsControllerImpl implements SettingsController {
    /**
     * Settings key used by its raw name, both when read and when written.
     */
    private static final String VIBRATE_WHEN_RINGING = "vibrate_when_ringing";

    private final Context context;

    public SettingsControllerImpl() {
        // Uses the application object, so the controller does not hold on to a screen that creates
        // it.
        this.context = SoloBatteryApplication.getInstance();
    }

    private ContentResolver resolver() {
        return context.getContentResolver();
    }

    @Override
    public int getBrightnessMode() {
        // A missing setting reads as manual, so this gives 0; only the automatic value gives 1.
        return Settings.System.getInt(resolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC ? 1 : 0;
    }

    @Override
    public int getBrightness() {
        // 255, the top of the range, when the phone has no stored value.
        return Settings.System.getInt(resolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    @Override
    public long getScreenTimeout() {
        // Stored as an int of ms; 30000 (30 s) when absent.
        return Settings.System.getInt(resolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);
    }

    @Override
    public int getWifi() {
        // Looked up on each call; a missing service reads as off.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi != null && wifi.isWifiEnabled() ? 1 : 0;
    }

    @Override
    public int getBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // No adapter, as on a phone without Bluetooth, reads as off.
        return adapter != null && adapter.isEnabled() ? 1 : 0;
    }

    @Override
    public int getAutoSync() {
        return ContentResolver.getMasterSyncAutomatically() ? 1 : 0;
    }

    @Override
    public int getSilence() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Only the silent ringer counts as 1; vibrate and normal both give 0.
        return audio != null && audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT ? 1 : 0;
    }

    @Override
    public int getVibration() {
        // Any stored value other than 1, or none at all, reads as 0.
        return Settings.System.getInt(resolver(), VIBRATE_WHEN_RINGING, 0) == 1 ? 1 : 0;
    }

    @Override
    public int getHapticFeedback() {
        return Settings.System.getInt(resolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) == 1 ? 1 : 0;
    }

    @Override
    public int getSoundEffects() {
        return Settings.System.getInt(resolver(), Settings.System.SOUND_EFFECTS_ENABLED, 0) == 1 ? 1 : 0;
    }

    @Override
    public void applyMode(SaveMode mode) {
        // For example, brightnessMode 1 writes automatic, 0 writes manual and -1 leaves the mode
        // alone.
        if (mode.getBrightnessMode() != -1) {
            putSystemInt(Settings.System.SCREEN_BRIGHTNESS_MODE, mode.getBrightnessMode() == 1
                    ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        }
        // The level counts only while the brightness is manual.
        if (mode.getBrightnessMode() == 0 && mode.getBrightness() >= 0) {
            // A level above the range is capped, so 300 is written as 255; with brightnessMode 1
            // or -1 the level is not written at all.
            putSystemInt(Settings.System.SCREEN_BRIGHTNESS, Math.min(255, mode.getBrightness()));
        }
        // Only a positive timeout is written, so 0 and -1 both leave it; the long is narrowed to
        // int for Settings.
        if (mode.getSleep() > 0) {
            putSystemInt(Settings.System.SCREEN_OFF_TIMEOUT, (int) mode.getSleep());
        }
        if (mode.getWifi() != -1) {
            try {
                WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifi != null) {
                    // 1 turns Wi-Fi on, and any other value that is not -1, such as 0, turns it
                    // off.
                    wifi.setWifiEnabled(mode.getWifi() == 1);
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        if (mode.getBluetooth() != -1) {
            try {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter != null) {
                    if (mode.getBluetooth() == 1) {
                        adapter.enable();
                    } else {
                        adapter.disable();
                    }
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        if (mode.getAutomaticSync() != -1) {
            try {
                // The radio, sync and ringer calls do not go through putSystemInt, so each catches
                // its own SecurityException.
                ContentResolver.setMasterSyncAutomatically(mode.getAutomaticSync() == 1);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        if (mode.getSilence() != -1) {
            try {
                AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (audio != null) {
                    // Only silent or normal is ever set; no mode value asks for vibrate-only.
                    audio.setRingerMode(mode.getSilence() == 1 ? AudioManager.RINGER_MODE_SILENT : AudioManager.RINGER_MODE_NORMAL);
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        if (mode.getVibration() != -1) {
            putSystemInt(VIBRATE_WHEN_RINGING, mode.getVibration() == 1 ? 1 : 0);
        }
        if (mode.getVibrateOnTouch() != -1) {
            putSystemInt(Settings.System.HAPTIC_FEEDBACK_ENABLED, mode.getVibrateOnTouch() == 1 ? 1 : 0);
        }
        if (mode.getSoundEffectOnTouch() != -1) {
            putSystemInt(Settings.System.SOUND_EFFECTS_ENABLED, mode.getSoundEffectOnTouch() == 1 ? 1 : 0);
        }
    }

    /**
     * Shared by every Settings.System write in applyMode; a refused write is printed and the call
     * returns, so the next setting is still tried.
     */
    private void putSystemInt(String name, int value) {
        try {
            Settings.System.putInt(resolver(), name, value);
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
