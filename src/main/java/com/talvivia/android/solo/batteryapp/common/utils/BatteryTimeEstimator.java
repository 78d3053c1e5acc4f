/*
 * Turns battery state and power-profile figures into estimated charge and discharge times and
 * formatted readouts. Capacity and per-component currents come from the platform's hidden
 * PowerProfile through reflection, with a library reader as fallback and, for currents, a range
 * check against a built-in table. Discharge minutes come from a cubic in the level plus saved-time
 * settings, charge seconds from a piecewise line in the level, and formatPart zero-pads each hour
 * or minute field. Several methods fetch BatterySettings from the application's component on each
 * call, so the application must be set up first.
 */
package com.talvivia.android.solo.batteryapp.common.utils;

import android.app.Application;
import android.content.Context;
import android.os.BatteryManager;

import com.talvivia.android.library.powerlibrary.profile.PowerProfileReader;
import com.talvivia.android.library.powerlibrary.profile.PowerTable;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.background.event.BatteryConfig;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveModeDao;
import com.talvivia.android.solo.batteryapp.save.mvp.impl.EnergySavingCalculator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;

public class BatteryTimeEstimator {

    /**
     * Capacity in mAh that charge time is scaled against; readings outside 1500..5000 are replaced
     * by it.
     */
    private static final Double referenceCapacity = 2500d;

    /**
     * The result is in seconds, since formatRemainingTime divides it by 60 twice. It is piecewise
     * linear in level: 50 → 3375, 80 → 1800, 81 → 1720, 90 → 1000, 96 → 480, 100 → 0. A
     * getPlugged() of 2 multiplies it by 2.5.
     */
    public static long estimateChargeTime(BatteryConfig config, int level) {
        int plugged = config.getPlugged();

        double pluggedMultiplier;
        switch (plugged) {
            case BatteryManager.BATTERY_PLUGGED_USB:
                pluggedMultiplier = 2.5d;
                break;
            default:
                pluggedMultiplier = 1d;
                break;
        }

        long baseTime;
        Double capacity = BatteryTimeEstimator.getBatteryCapacity();
        // Implausible readings fall back to the reference, which makes capacityMultiplier exactly
        // 1.
        if (capacity < 1500d || capacity > 5000d) {
            capacity = referenceCapacity;
        }
        // The cube root of the capacity ratio makes time grow slowly with capacity: 4000 mAh gives
        // 1.6^(1/3) ≈ 1.1696, turning 1800 s at level 80 into 2105 s.
        double capacityMultiplier = Math.pow(capacity / referenceCapacity, 0.3333333333333333D);
        if (level <= 80) {
            baseTime = (long) (-52.5D * level + 6000d);
        } else if (level > 95) {
            baseTime = -120 * level + 12000;
        } else {
            baseTime = -80 * level + 8200;
        }
        return (long) (baseTime * (capacityMultiplier * pluggedMultiplier));
    }

    public static String formatRemainingTime(BatteryConfig config) {
        // The level is first made a percent of scale, so a scale other than 100 still maps onto
        // the 0..100 curve.
        int estimatedTime = (int) estimateChargeTime(config,
                percentOf(config.getLevelOrMax(), config.getScale()));
        // Seconds become whole minutes, then hours and leftover minutes; for example, 3375 s is 56
        // min, shown as "00" hours and "56" minutes.
        int totalMins = estimatedTime / 60;
        int hours = totalMins / 60;
        int minutes = totalMins % 60;
        String remainingTime = "";
        remainingTime = formatPart(hours, remainingTime, SoloBatteryApplication.getInstance().getString(R.string.common_hour));
        remainingTime = formatPart(minutes, remainingTime, SoloBatteryApplication.getInstance().getString(R.string.common_minute));
        return remainingTime.trim();
    }

    /**
     * DecimalFormat rounds half-even: 57 of 200 is 28.5, which becomes 28. The digits are ASCII
     * whatever the phone's locale, so the parse below reads them.
     */
    public static int percentOf(int value, int max) {
        DecimalFormat decimalFormat = new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        decimalFormat.applyPattern("#");
        String string = decimalFormat.format((float) value / (float) max * 100f);
        return FormatUtils.parseIntOrDefault(string);
    }

    /**
     * level feeds a cubic that gives minutes. For example, 10 gives 95.99, truncated to 95.
     * Saved-time minutes are then added and the save-mode multiplier applied. 95 shows as "01" +
     * hour unit + " 35" + minute unit.
     */
    public static String formatEstimatedTime(int level) {
        BatterySettings settings = ((SoloBatteryApplication) SoloBatteryApplication.getInstance()).getAppComponent().getBatterySettings();

        // 多项式估算的分钟数
        int baseMinutes = (int) (-0.00162D * level * level * level + 0.23636D * level * level + 6.9311D * level + 4.662D);
        // Minutes saved by earlier save and deep-save runs are added before the multiplier, so
        // they are scaled too.
        baseMinutes += settings.getLastSaveTime();
        baseMinutes += settings.getLastDeepSaveTime();
        float mutipler = getSaveModeMultiplier(settings);
        baseMinutes = (int) (baseMinutes * mutipler);
        int totalMins = baseMinutes;
        int hours = totalMins / 60;
        int minutes = totalMins % 60;
        String remainingTime = "";
        remainingTime = formatPart(hours, remainingTime, SoloBatteryApplication.getInstance().getString(R.string.common_hour));
        remainingTime = formatPart(minutes, remainingTime, SoloBatteryApplication.getInstance().getString(R.string.common_minute));
        return remainingTime.trim();
    }

    /**
     * Returns 1.0 unless power-save mode is on and its stored mode id is found in the database;
     * types 0, 1 and 2 give fixed 5%, 10% and 16% gains, and any other type uses 1 plus the
     * calculator's total penalty for that mode.
     */
    public static float getSaveModeMultiplier(BatterySettings settings) {
        //计算省电策略的时间加成
        float mutipler;
        if (settings.isPowerSaveModeToggle()) {
            // -1 is passed as the default argument; an id with no matching row gives 1.0 below.
            long modeId = settings.getPowerSaveModeId(-1);
            SaveModeDao saveModeDao = BatteryDbManager.getInstance().getDaoSession().getSaveModeDao();
            SaveMode saveMode = saveModeDao
                    .queryBuilder()
                    .where(SaveModeDao.Properties.Id.eq(modeId))
                    .unique();
            if (saveMode != null) {
                switch (saveMode.getType()) {
                    case 0:
                        mutipler = 1.05f;
                        break;
                    case 1:
                        mutipler = 1.1f;
                        break;
                    case 2:
                        mutipler = 1.16f;
                        break;
                    default:
                        EnergySavingCalculator calculator = new EnergySavingCalculator();
                        mutipler = 1 + calculator.getTotalPenalty(saveMode);
                        break;
                }
            } else {
                mutipler = 1.0f;
            }
        } else {
            mutipler = 1.0f;
        }
        return mutipler;
    }

    /**
     * 返回时长的小时部分，两位数字，不带单位
     */
    public static String formatHoursPart(int level) {
        return formatHours(level, 0);
    }

    /**
     * Same minutes as formatEstimatedTime plus minutesOffset but without the save-mode multiplier;
     * only the hours field is formatted, and 100 hours or more prints three digits.
     */
    public static String formatHours(int level, int minutesOffset) {
        BatterySettings settings = ((SoloBatteryApplication) SoloBatteryApplication.getInstance()).getAppComponent().getBatterySettings();

        int baseMinutes = (int) (-0.00162D * level * level * level + 0.23636D * level * level + 6.9311D * level + 4.662D);
        baseMinutes += settings.getLastSaveTime();
        baseMinutes += settings.getLastDeepSaveTime();

        baseMinutes += minutesOffset;

        int totalMins = baseMinutes;
        int hours = totalMins / 60;
        String remainingTime = "";
        remainingTime = formatPart(hours, remainingTime, "");
        return remainingTime.trim();
    }



    /**
     * 返回时长的分钟部分（不包括小时），两位数字，不带单位
     */
    public static String formatMinutesPart(int level) {
        return formatMinutes(level, 0);
    }

    /**
     * Mirrors formatHours but keeps totalMins % 60; for example, level 10 with no saved time gives
     * 95 min and prints "35". A negative total prints "00", because formatPart zero-fills any part
     * below 1.
     */
    public static String formatMinutes(int level, int minutesOffset) {
        BatterySettings settings = ((SoloBatteryApplication) SoloBatteryApplication.getInstance()).getAppComponent().getBatterySettings();

        int baseMinutes = (int) (-0.00162D * level * level * level + 0.23636D * level * level + 6.9311D * level + 4.662D);
        baseMinutes += settings.getLastSaveTime();
        baseMinutes += settings.getLastDeepSaveTime();
        baseMinutes += minutesOffset;

        int totalMins = baseMinutes;
        int minutes = totalMins % 60;
        String remainingTime = "";
        remainingTime = formatPart(minutes, remainingTime, "");
        return remainingTime.trim();
    }

    /**
     * Sums count draws of 0..2; a sum of 0, which count 0 always gives, or above 30 is replaced by
     * a value from 26 to 30.
     */
    public static int randomSum3(int count) {
        int sum = 0;
        Random random = new Random();
        for (int i = 0; i < count; i++) {
            sum += random.nextInt(3);
        }
        if (sum <= 0 || sum > 30) {
            sum = 30 - random.nextInt(5);
        }
        return sum;
    }


    /**
     * Same scheme with draws of 0..4 and a cap of 60; out-of-range sums become 56..60.
     */
    public static int randomSum5(int count) {
        int sum = 0;
        Random random = new Random();
        for (int i = 0; i < count; i++) {
            sum += random.nextInt(5);
        }
        if (sum <= 0 || sum > 60) {
            sum = 60 - random.nextInt(5);
        }
        return sum;
    }

    public static Double getBatteryCapacity() {
        Double capacity;
        try {
            // PowerProfile is a hidden platform class reached by reflection; any exception, such
            // as the class or method being unavailable, switches to the library's
            // PowerProfileReader.
            Object instance = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context.class).newInstance(SoloBatteryApplication.getInstance());
            capacity = ((Double) Class.forName("com.android.internal.os.PowerProfile")
                    .getMethod("getAveragePower", new Class[]{String.class})
                    .invoke(instance, new Object[]{"battery.capacity"}));
        } catch (Exception e) {
            PowerProfileReader reader = new PowerProfileReader(SoloBatteryApplication.getInstance());
            capacity = reader.getBatteryCapacity();
        }
        return capacity;
    }

    public static Double getPowerEstimate(String prop) {
        PowerTable powerTable = new PowerTable();

        Double labValue;
        Double systemValue;
        try {
            Object instance = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context.class).newInstance(SoloBatteryApplication.getInstance());
            systemValue = ((Double) Class.forName("com.android.internal.os.PowerProfile")
                    .getMethod("getAveragePower", new Class[]{String.class})
                    .invoke(instance, new Object[]{prop}));
        } catch (Exception e) {
            systemValue = getPowerFromLibrary(prop);
        }

        labValue = powerTable.getAveragePower(prop);
        // The system figure is kept only within 50%..150% of the table value; with a table value
        // of 100, 140 is kept and 160 is replaced by 100.
        Double caculateValueMax = labValue * 1.5d;
        Double caculateValueMin = labValue * 0.5d;
        // A null system value, from either source above, is fetched again from the library before
        // the range check.
        if (systemValue == null) {
            systemValue = getPowerFromLibrary(prop);
        }
        if (systemValue > caculateValueMax || systemValue < caculateValueMin) {
            systemValue = labValue;
        }
        return systemValue;
    }

    private static Double getPowerFromLibrary(String prop) {
        return new PowerProfileReader(SoloBatteryApplication.getInstance()).getAveragePower(prop);
    }

    /**
     * Appends one two-character field, its unit and a space: 7 becomes "07", 12 stays "12", and 0
     * or any negative becomes "00"; callers trim the last trailing space.
     */
    private static String formatPart(int part, String time, String extraString) {
        if (part >= 10) {
            time += part + extraString + " ";
        } else if (part > 0) {
            time += "0" + part + extraString + " ";
        } else {
            time += "00" + extraString + " ";
        }
        return time;
    }

    /**
     * valueState picks the readout: 7 remaining mAh, 8 technology, 6 volts, 5 temperature, 9 full
     * capacity; any other value shows a dash placeholder with no unit.
     */
    public static FormattedValue createValueUnit(BatteryConfig batteryConfig, int valueState) {
        FormattedValue formattedValue;
        switch (valueState) {
            case 7:
                Double propertyValue = BatteryTimeEstimator.getBatteryCapacity();
                // The level is divided by 100, not by scale; for example, 3000 mAh at level 45
                // gives "1350" mAh.
                Double batteryRate = batteryConfig.getLevelOrMax() * 1D / 100D;
                formattedValue = new FormattedValue(propertyValue == null ? "——"
                        : String.format(Locale.ENGLISH, "%.0f", propertyValue * batteryRate), "mAh");
                break;
            case 8:
                formattedValue = new FormattedValue(batteryConfig.getTechnology(), "");
                break;
            case 6:
                // Locale.ENGLISH keeps a dot decimal separator. For example, a getVoltage() of 4123
                // shows as "4.1" V.
                formattedValue = new FormattedValue(String.format(Locale.ENGLISH, "%.1f", batteryConfig.getVoltage() / 1000D), "V");
                break;
            case 5:
                BatterySettings settings = ((SoloBatteryApplication) SoloBatteryApplication.getInstance()).getAppComponent().getBatterySettings();
                String fahrenheit;
                float temperatureValue;
                if (settings.getTemperatureUnit() == 1) {
                    fahrenheit = "℉";
                    // Unit setting 1 converts from Celsius, so 30.0 becomes 86.0 ℉; every other
                    // setting shows the value unchanged in ℃.
                    temperatureValue = batteryConfig.getTemperature() * 1.8f + 32f;
                } else {
                    fahrenheit = "℃";
                    temperatureValue = batteryConfig.getTemperature();
                }
                formattedValue = new FormattedValue(String.format(Locale.ENGLISH, "%.1f", temperatureValue), fahrenheit);
                break;
            case 9:
                Double batteryCapacity = BatteryTimeEstimator.getBatteryCapacity();
                // intValue truncates, so 3000.9 shows as 3000.
                formattedValue = new FormattedValue(batteryCapacity == null ? "——" : String.valueOf(batteryCapacity.intValue()), "mAh");
                break;
            default:
                formattedValue = new FormattedValue("——", "");
                break;
        }
        return formattedValue;
    }

    public static String formatComponentShare(BatteryConfig batteryConfig, int valueState) {
        // Remaining charge in mAh; dividing it by a summed current in mA yields hours.
        Double batteryRate = BatteryTimeEstimator.getBatteryCapacity() * batteryConfig.getLevelOrMax() / 100.0D;
        String timeLeft;
        Double capacitySum;
        // Brightness on a 0..255 scale weights the screen term only in cases 2 and 3; case 0
        // counts full screen power.
        int brightness = DeviceUtils.getScreenBrightness(SoloBatteryApplication.getInstance());
        switch (valueState) {
            case 0:
                capacitySum = getPowerEstimate("dsp.audio")
                        + getPowerEstimate("dsp.video")
                        + getPowerEstimate("screen.full")
                        + getPowerEstimate("cpu.awake");
                // For example, 1500 mAh left over a 500 mA sum gives 3.0, shown as "3" with the
                // hour unit and no minutes.
                timeLeft = formatHoursMinutes(batteryRate / capacitySum);
                break;
            case 1:
                capacitySum = getPowerEstimate("dsp.audio")
                        + getPowerEstimate("cpu.awake");
                timeLeft = formatHoursMinutes(batteryRate / capacitySum);
                break;
            case 2:
                capacitySum = getPowerEstimate("dsp.video")
                        + getPowerEstimate("screen.full") * brightness / 255.0D
                        + getPowerEstimate("dsp.audio")
                        + getPowerEstimate("cpu.awake");
                timeLeft = formatHoursMinutes(batteryRate / capacitySum);
                break;
            case 3:
                capacitySum = getPowerEstimate("wifi.active")
                        + getPowerEstimate("screen.full") * brightness / 255.0D
                        + getPowerEstimate("cpu.awake");
                timeLeft = formatHoursMinutes(batteryRate / capacitySum);
                break;
            case 4:
                capacitySum = getPowerEstimate("cpu.awake");
                timeLeft = formatHoursMinutes(batteryRate / capacitySum);
                break;
            default:
                timeLeft = "";
                break;
        }
        return timeLeft;
    }


    private static String formatHoursMinutes(double time) {
        // Rounding to one decimal through text makes minutes come in steps of six: 1.5 gives 90 %
        // 60 = 30 minutes, while 3.0 gives 0 and shows hours only. Locale.ENGLISH keeps the dot
        // that Float.valueOf parses.
        final float dotValue = Float.valueOf(String.format(Locale.ENGLISH, "%.1f", Double.valueOf(time)));
        final double minutes = dotValue * 60.0F % 60.0F;
        String hours = String.valueOf((int) dotValue);
        Application application = SoloBatteryApplication.getInstance();
        return minutes != 0.0 ? hours + application.getString(R.string.common_hour) + " " + String.valueOf((int) minutes) + application.getString(R.string.common_minute) : hours + application.getString(R.string.common_hour);
    }

    /**
     * Holds a display value and its unit separately; toString joins them with no space, for
     * example "4.1V".
     */
    public static class FormattedValue {
        private String value;
        private String unit;

        public FormattedValue(String value, String unit) {
            this.value = value;
            this.unit = unit;
        }

        public String getValue() {
            return value;
        }

        public String getUnit() {
            return unit;
        }

        @Override
        public String toString() {
            return value + unit;
        }
    }
}
