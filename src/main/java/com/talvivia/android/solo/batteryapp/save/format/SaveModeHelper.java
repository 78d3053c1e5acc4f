package com.talvivia.android.solo.batteryapp.save.format;

import android.app.Application;
import android.content.Context;
import android.text.format.DateUtils;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.common.system.impl.SettingsControllerImpl;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.LowPowerConfig;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Formatting and defaults for save modes. Labels are read from the application's resources at call
 * time, so they follow the current locale.
 */
public class SaveModeHelper {
    /**
     * Index 0 holds -1, the none value that formatInterval turns into the none label. The default
     * modes pick entries by index, so reordering this array changes them.
     */
    public static final long[] intervalsMillis = new long[]{
            -1L,
            DateUtils.MINUTE_IN_MILLIS,
            DateUtils.MINUTE_IN_MILLIS * 5,
            DateUtils.MINUTE_IN_MILLIS * 10};
    /**
     * Screen-off timeout choices, from 15 seconds to 30 minutes. The default modes use index 1,
     * which is 30 seconds.
     */
    public static final Long[] pollIntervalsMillis = new Long[]{
            DateUtils.SECOND_IN_MILLIS * 15,
            DateUtils.SECOND_IN_MILLIS * 30,
            DateUtils.MINUTE_IN_MILLIS ,
            DateUtils.MINUTE_IN_MILLIS * 2,
            DateUtils.MINUTE_IN_MILLIS * 10,
            DateUtils.MINUTE_IN_MILLIS * 30};

    /**
     * Maps each label to its milliseconds in array order. LinkedHashMap keeps insertion order for
     * the picker.
     */
    public static HashMap<String, Long> intervalOptions() {
        Context context = SoloBatteryApplication.getInstance();
        final HashMap<String, Long> entryList = new LinkedHashMap<>();
        // The loop's first element, -1, formats to this same label. It overwrites this entry with
        // the same value and keeps its first position.
        entryList.put(context.getResources().getString(R.string.power_save_mode_format_none), intervalsMillis[0]);
        for (long intervalsMillis : intervalsMillis) {
            entryList.put(formatInterval(intervalsMillis), intervalsMillis);
        }
        return entryList;
    }

    /**
     * Position of the interval in intervalsMillis. Any value not in the list returns 0, the none
     * entry.
     */
    public static int indexOfInterval(long interval) {
        for (int i = 0; i < intervalsMillis.length; i++) {
            if (interval == intervalsMillis[i])
                return i;
        }
        return 0;
    }

    public static HashMap<String, Long> pollIntervalOptions() {
        final HashMap<String, Long> entryList = new LinkedHashMap<>();
        for (Long intervalsMillis : pollIntervalsMillis) {
            entryList.put(formatInterval(intervalsMillis), intervalsMillis);
        }
        return entryList;
    }

    /**
     * The long is compared numerically with the unboxed Long. Any value not in the list returns 0,
     * which is 15 seconds.
     */
    public static int indexOfPollInterval(long interval) {
        for (int i = 0; i < pollIntervalsMillis.length; i++) {
            if (interval == pollIntervalsMillis[i])
                return i;
        }
        return 0;
    }

    /**
     * Off, on and none appear in this order, matching indices 0, 1 and 2 from commonSwitchIndex.
     * The value -1 means leave the setting as it is.
     */
    public static HashMap<String, Integer> commonSwitchOptions() {
        Context context = SoloBatteryApplication.getInstance();
        final HashMap<String, Integer> entryList = new LinkedHashMap<>();
        entryList.put(context.getResources().getString(R.string.power_save_mode_common_off), 0);
        entryList.put(context.getResources().getString(R.string.power_save_mode_common_on), 1);
        entryList.put(context.getResources().getString(R.string.power_save_mode_common_none), -1);
        return entryList;
    }

    /**
     * Any type other than 1 or 0 gets the none label.
     */
    public static String commonSwitchLabel(int type) {
        Application context = SoloBatteryApplication.getInstance();
        return type == 1 ? context.getString(R.string.power_save_mode_common_on)
                : type == 0 ? context.getString(R.string.power_save_mode_common_off)
                : context.getString(R.string.power_save_mode_common_none);
    }

    /**
     * 0 and 1 map to themselves; every other value, including -1, maps to 2.
     */
    public static int commonSwitchIndex(int type) {
        return type == 0 ? 0 : type == 1 ? 1 : 2;
    }

    /**
     * Integer division rounds down: 45000 ms gives 45 seconds, 90000 ms gives 1 minute, and
     * anything under 1000 ms gives 0 seconds.
     */
    public static String formatInterval(long interval) {
        Context context = SoloBatteryApplication.getInstance();
        if (interval == -1) {
            return context.getResources().getString(R.string.power_save_mode_format_none);
        }
        long seconds = interval / 1000;
        if (seconds < 60) {
            return context.getResources().getString(R.string.power_save_mode_format_second, Long.toString(seconds));
        }
        long minutes = seconds / 60;
        return context.getResources().getString(R.string.power_save_mode_format_minute, Long.toString(minutes));
    }

    /**
     * Brightness mode 1 shows the auto label. Otherwise the level is scaled by 100/255 and
     * truncated, so 100 gives 39 and 255 gives 100.
     */
    public static String brightnessLabel(SaveMode mode) {
        if (mode.getBrightnessMode() == 1) {
            return SoloBatteryApplication.getInstance().getString(R.string.power_save_mode_common_auto);
        } else {
            int value = (int) (mode.getBrightness() * 100.0F / 255.0F);
            return String.valueOf(value);
        }
    }

    /**
     * The built-in modes come in type order 0 to 3. Smart, sleep and long carry fixed IDs 1 to 3.
     */
    public static ArrayList<SaveMode> defaultSaveModes() {
        ArrayList<SaveMode> modeList = new ArrayList<>();
        modeList.add(smartSaveMode());
        modeList.add(sleepSaveMode());
        modeList.add(longSaveMode());
        modeList.add(initSaveMode());
        return modeList;
    }

    /**
     * Types 0 to 2 get a freshly resolved localized name. Any other type shows the stored name,
     * which was fixed when the mode was created.
     */
    public static String saveModeLabel(SaveMode mode) {
        switch (mode.getType()) {
            case 0:
                return smartModeName();
            case 1:
                return sleepModeName();
            case 2:
                return longModeName();
            default:
                return mode.getName();
        }
    }

    public static LowPowerConfig defaultLowPowerConfig(){
        return new LowPowerConfig(null,20,-1L,-1L);
    }

    /**
     * Fixed ID 1 and type 0, with no timing interval (-1) and a 30-second screen timeout.
     */
    public static SaveMode smartSaveMode() {
        return new SaveMode(1L, // ID
                intervalsMillis[0],  // Timing interval
                1,                   // Auto Brightness
                100,                 // Brightness level
                pollIntervalsMillis[1],     // Screen off timeout
                -1,                  // WiFi 1 on 0 off -1 same
                0,                   // Bluetooth 1 on 0 off -1 same
                1,                   // Auto sync 1 on 0 off -1 same
                0,                   // Silent mode 1 on 0 off -1 same
                -1,                  // Vibration 1 on 0 off -1 same
                0,                   // Haptic feedback 1 on 0 off -1 same
                0,                   // Sound effects 1 on 0 off -1 same
                smartModeName(),     // Name
                0);
    }

    /**
     * Fixed ID 2 and type 1, with a 1-minute timing interval.
     */
    public static SaveMode sleepSaveMode() {
        return new SaveMode(2L, // ID
                intervalsMillis[1],  // Timing interval
                1,                   // Auto Brightness
                100,                 // Brightness level
                pollIntervalsMillis[1],     // Screen off timeout
                0,                   // WiFi 1 on 0 off -1 same
                0,                   // Bluetooth 1 on 0 off -1 same
                1,                   // Auto sync 1 on 0 off -1 same
                0,                   // Silent mode 1 on 0 off -1 same
                0,                   // Vibration 1 on 0 off -1 same
                0,                   // Haptic feedback 1 on 0 off -1 same
                0,                   // Sound effects 1 on 0 off -1 same
                sleepModeName(),     // Name
                1);
    }

    /**
     * Fixed ID 3 and type 2, with a 5-minute timing interval.
     */
    public static SaveMode longSaveMode() {
        return new SaveMode(3L, // ID
                intervalsMillis[2],  // Timing interval
                1,                   // Auto Brightness
                100,                 // Brightness level
                pollIntervalsMillis[1],     // Screen off timeout
                0,                   // WiFi 1 on 0 off -1 same
                0,                   // Bluetooth 1 on 0 off -1 same
                1,                   // Auto sync 1 on 0 off -1 same
                0,                   // Silent mode 1 on 0 off -1 same
                -1,                  // Vibration 1 on 0 off -1 same
                0,                   // Haptic feedback 1 on 0 off -1 same
                0,                   // Sound effects 1 on 0 off -1 same
                longModeName(),      // Name
                2);
    }

    /**
     * Null ID and type 3. Every setting is a snapshot of the device values read when this is
     * called.
     */
    public static SaveMode initSaveMode() {
        SettingsControllerImpl controller = new SettingsControllerImpl();
        return new SaveMode(null, // id
                intervalsMillis[0],   // Timing interval
                controller.getBrightnessMode(),   // Auto Brightness
                controller.getBrightness(),   // Brightness level
                controller.getScreenTimeout(),    // Screen off timeout
                controller.getWifi(),   // WiFi 1 on 0 off -1 same
                controller.getBluetooth(),   // Bluetooth 1 on 0 off -1 same
                controller.getAutoSync(),   // Auto sync 1 on 0 off -1 same
                controller.getSilence(),    // Silent mode 1 on 0 off -1 same
                controller.getVibration(),  // Vibration 1 on 0 off -1 same
                controller.getHapticFeedback(),  // Haptic feedback 1 on 0 off -1 same
                controller.getSoundEffects(),   // Sound effects 1 on 0 off -1 same
                initModeName(),      // Name
                3);
    }

    /**
     * Takes the same snapshot as initSaveMode and differs only in the stored name. saveModeLabel
     * shows that name, since the type is 3.
     */
    public static SaveMode customSaveMode() {
        SettingsControllerImpl controller = new SettingsControllerImpl();
        return new SaveMode(null, // id
                intervalsMillis[0],   // Timing interval
                controller.getBrightnessMode(),   // Auto Brightness
                controller.getBrightness(),   // Brightness level
                controller.getScreenTimeout(),    // Screen off timeout
                controller.getWifi(),   // WiFi 1 on 0 off -1 same
                controller.getBluetooth(),   // Bluetooth 1 on 0 off -1 same
                controller.getAutoSync(),   // Auto sync 1 on 0 off -1 same
                controller.getSilence(),    // Silent mode 1 on 0 off -1 same
                controller.getVibration(),  // Vibration 1 on 0 off -1 same
                controller.getHapticFeedback(),  // Haptic feedback 1 on 0 off -1 same
                controller.getSoundEffects(),   // Sound effects 1 on 0 off -1 same
                customModeName(),      // Name
                3);
    }

    /**
     * Resolved on each call, so the result follows the current locale.
     */
    public static String smartModeName() {
        return SoloBatteryApplication.getInstance().getString(R.string.power_save_smart);
    }

    public static String sleepModeName() {
        return SoloBatteryApplication.getInstance().getString(R.string.power_save_sleep);
    }

    public static String longModeName() {
        return SoloBatteryApplication.getInstance().getString(R.string.power_save_long);
    }

    public static String customModeName() {
        return SoloBatteryApplication.getInstance().getString(R.string.power_save_mode_custom);
    }

    public static String initModeName() {
        return SoloBatteryApplication.getInstance().getString(R.string.power_save_mode_init);
    }

}
