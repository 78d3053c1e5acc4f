/*
 * Checks the static helpers of BatteryTimeEstimator under Robolectric with PhoneApplication. The
 * tests cover percentage rounding, including right after the default locale changes to one with
 * other digits, and the ratios of estimated time left at several levels and plug modes. They also
 * cover the hour-and-minute text built from string resources and a voltage shown in volts. setUp
 * saves the JVM default locale before each test and restoreLocale puts it back after, so a test
 * that switches locale cannot affect the tests after it.
 */
package com.talvivia.android.solo.batteryapp.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.background.event.BatteryConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

/**
 * The time estimator: the numbers shown as battery time left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class BatteryTimeEstimatorTest {

    /**
     * Default locale captured before each test; restoreLocale writes it back even when a test has
     * changed it.
     */
    private Locale savedLocale;

    @Before
    public void setUp() throws Exception {
        savedLocale = Locale.getDefault();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(savedLocale);
    }

    @Test
    public void percentOfRoundsHalfEven() {
        // Worked numbers: 57 of 200 is 28.5 percent, and half-even rounding goes to the even
        // neighbour 28 rather than 29; 45 of 100 and 100 of 100 are exact and pass through
        // unchanged.
        assertEquals(45, BatteryTimeEstimator.percentOf(45, 100));
        assertEquals(28, BatteryTimeEstimator.percentOf(57, 200));
        assertEquals(100, BatteryTimeEstimator.percentOf(100, 100));
    }

    @Test
    public void percentOfInALocaleWithOtherDigitsOnItsFirstCall() {
        // Arabic (Egypt) formats numbers with Arabic-Indic digits by default.
        Locale.setDefault(new Locale("ar", "EG"));
        // Same 57-of-200 case as above, asked right after the default locale becomes ar-EG and
        // before any other call in this test, so the integer result must not depend on the locale
        // in effect at the first call.
        assertEquals(28, BatteryTimeEstimator.percentOf(57, 200));
        assertEquals(73, BatteryTimeEstimator.percentOf(73, 100));
    }

    @Test
    public void dischargeTimeFollowsThePiecewiseCurve() {
        BatteryConfig config = new BatteryConfig();
        // Default BatteryConfig at four levels, so only the level differs between the calls.
        long at50 = BatteryTimeEstimator.estimateChargeTime(config, 50);
        long at80 = BatteryTimeEstimator.estimateChargeTime(config, 80);
        long at90 = BatteryTimeEstimator.estimateChargeTime(config, 90);
        long at100 = BatteryTimeEstimator.estimateChargeTime(config, 100);
        // The capacity factor is the same for every level, so the ratios are those of the curve:
        // 3375 s at 50, 1800 s at 80, 1000 s at 90 and nothing left at 100.
        assertEquals(3375d / 1800d, (double) at50 / at80, 0.01);
        // The level-80 to level-90 ratio is 1800 / 1000 = 1.8 on the curve, allowed to differ by
        // 0.01.
        assertEquals(1800d / 1000d, (double) at80 / at90, 0.01);
        // The curve is zero at level 100, and zero times any capacity factor stays zero, so an
        // exact 0 is expected.
        assertEquals(0L, at100);
        assertTrue(at50 > 0);
    }

    @Test
    public void modeTwoLastsTwoAndAHalfTimesAsLong() {
        // Plug modes 0 and 2 at the same level 60; only their ratio, 2.5, is asserted, so the
        // capacity factor cancels out.
        long normal = BatteryTimeEstimator.estimateChargeTime(new BatteryConfig().setPlugged(0), 60);
        long saving = BatteryTimeEstimator.estimateChargeTime(new BatteryConfig().setPlugged(2), 60);
        assertEquals(2.5d, (double) saving / normal, 0.01);
    }

    @Test
    public void remainingTimeShowsHoursAndMinutes() {
        String hour = RuntimeEnvironment.getApplication().getString(com.talvivia.android.solo.batteryapp.R.string.common_hour);
        String minute = RuntimeEnvironment.getApplication().getString(com.talvivia.android.solo.batteryapp.R.string.common_minute);
        // Level 100 of 100 leaves no time.
        String full = BatteryTimeEstimator.formatRemainingTime(new BatteryConfig().setLevel(100).setScale(100));
        // Zero seconds gives two-digit zero hours and minutes, each followed by its string
        // resource, with one space between the two parts.
        assertEquals("00" + hour + " 00" + minute, full);
        // Level 50 of 100 leaves 3375 s times the capacity factor, i.e. at least 40 minutes.
        String half = BatteryTimeEstimator.formatRemainingTime(new BatteryConfig().setLevel(50).setScale(100));
        // Only the shape is checked, hour text somewhere and minute text at the end, since the
        // exact minutes depend on the capacity factor.
        assertTrue(half, half.contains(hour) && half.endsWith(minute));
    }

    @Test
    public void voltageIsShownInVoltsWithOneDecimal() {
        // A voltage of 4123 with 6 as the second argument must come out as 4.1 V: 4123 / 1000 =
        // 4.123, shown with one decimal.
        BatteryTimeEstimator.FormattedValue value =
                BatteryTimeEstimator.createValueUnit(new BatteryConfig().setVoltage(4123d), 6);
        assertEquals("4.1", value.getValue());
        assertEquals("V", value.getUnit());
    }
}
