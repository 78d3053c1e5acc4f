/*
 * Opens the real settings screen and checks that each tappable row keeps its switch or label in
 * step with the stored preference. Settings are read through the application's BatterySettings,
 * and the charge-lock switch is read through PreferenceUtil. Every click is followed by draining
 * the main looper in tap, so work posted by click handlers has run before a case asserts. Cases
 * compare against whatever value is stored when they begin rather than a fixed default, except the
 * charge-lock case, which expects the lock to start off.
 */
package com.talvivia.android.solo.batteryapp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.talvivia.android.lib.charging.util.PreferenceUtil;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.settings.view.impl.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

/**
 * On the settings screen, tapping a row flips its switch and the setting that the row names, and
 * the switch keeps showing what is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class SettingsActivityTest {

    private SettingsActivity activity;
    private BatterySettings settings;

    @Before
    public void openScreen() {
        // The same BatterySettings object the screen uses, so values changed by taps can be read
        // back directly.
        settings = ((SoloBatteryApplication) RuntimeEnvironment.getApplication())
                .getAppComponent().getBatterySettings();
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Runs work the screen posted during setup, so the switches already show the stored
        // values.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void notificationBarRowFlipsItsSwitchAndTheBatteryBarSetting() {
        SwitchCompat bar = activity.findViewById(R.id.setting_notification_bar_swt);
        boolean before = settings.isSavePowerNotificationEnabled();
        assertEquals(before, bar.isChecked());

        // Tapping twice puts the setting back the way it was, so the case does not depend on the
        // starting value.
        tap(R.id.setting_notification_bar_layout);
        assertEquals(!before, bar.isChecked());
        assertEquals(!before, settings.isSavePowerNotificationEnabled());

        tap(R.id.setting_notification_bar_layout);
        assertEquals(before, bar.isChecked());
        assertEquals(before, settings.isSavePowerNotificationEnabled());
    }

    @Test
    public void chargeCompleteRowFlipsOnlyTheChargeCompleteSetting() {
        SwitchCompat complete = activity.findViewById(R.id.setting_charge_complete_swt);
        boolean before = settings.isChargeCompleteNotificationEnabled();
        boolean bar = settings.isSavePowerNotificationEnabled();

        tap(R.id.setting_charge_complete_layout);
        assertEquals(!before, complete.isChecked());
        assertEquals(!before, settings.isChargeCompleteNotificationEnabled());
        // The notification bar setting is unchanged, which shows this row only touches its own
        // preference.
        assertEquals(bar, settings.isSavePowerNotificationEnabled());
    }

    @Test
    public void chargeLockerRowTurnsTheLockScreenOnAndOff() {
        SwitchCompat lock = activity.findViewById(R.id.setting_fast_charging_swt);
        assertFalse(lock.isChecked());

        tap(R.id.setting_fast_charging_layout);
        assertTrue(lock.isChecked());
        assertTrue(PreferenceUtil.isLockBattery(activity));

        // Sets the switch directly rather than tapping the row; the lock is still cleared, so the
        // stored value follows the switch's own change.
        lock.setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceUtil.isLockBattery(activity));
    }

    @Test
    public void temperatureRowShowsTheStoredUnit() {
        TextView unit = activity.findViewById(R.id.tv_temperature);
        // A stored unit of 0 is shown as the centigrade string, and any other value as fahrenheit.
        String expected = activity.getString(settings.getTemperatureUnit() == 0
                ? R.string.centigrade : R.string.fahrenheit);
        assertEquals(expected, unit.getText().toString());
    }

    @Test
    public void unitPickedInTheDialogIsStoredAndShown() {
        boolean celsius = settings.getTemperatureUnit() == 0;
        tap(R.id.ll_temperature);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Chooses the unit that is not stored, so saving the dialog must change the value: if 0
        // was stored, 1 is expected afterwards.
        dialog.findViewById(celsius ? R.id.ll_fahrenheit : R.id.ll_centigrade).performClick();
        dialog.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(celsius ? 1 : 0, settings.getTemperatureUnit());
        TextView unit = activity.findViewById(R.id.tv_temperature);
        assertEquals(activity.getString(celsius ? R.string.fahrenheit : R.string.centigrade), unit.getText().toString());
    }

    /**
     * Clicks the view and drains the main looper so that the handler's posted work has run before
     * the caller asserts.
     */
    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
