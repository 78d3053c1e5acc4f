/*
 * Table-driven checks over the notebook, tip and about activities. One table pairs a host activity
 * and a view id with the simple name of the activity a click must start. Another pairs each
 * activity with the string resource its toolbar title must show. Each row builds a fresh activity,
 * so a new case needs only its class, id and expected name or title.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The notebook, its three tip pages and the about page: each shows its own title, and each button
 * opens the screen it names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class BatteryTipPagesTest {

    @Test
    public void eachButtonOpensItsScreen() {
        // Each row holds the activity class, the id of the view to click, and the simple class
        // name expected of the activity it starts.
        Object[][] buttons = {
                {BatteryNotebookActivity.class, R.id.tv_how_health, "BatteryHealthChargeActivity"},
                {BatteryNotebookActivity.class, R.id.tv_temperature, "BatteryTemperatureActivity"},
                {BatteryNotebookActivity.class, R.id.tv_save_power, "PhoneSavePowerActivity"},
                {BatteryHealthChargeActivity.class, R.id.iv_health_charger, "ChargeSpeedActivity"},
                {BatteryTemperatureActivity.class, R.id.iv_try_now, "BatteryTempActivity"},
                {PhoneSavePowerActivity.class, R.id.iv_close_wifi, "PowerSaveActivity"},
                {PhoneSavePowerActivity.class, R.id.iv_close_static_wallpaper, "FamilyActivity"},
                {PhoneSavePowerActivity.class, R.id.iv_close_notification, "NotifySettingsActivity"},
                {AboutActivity.class, R.id.about_privacy_policy, "PolicyActivity"},
        };
        for (Object[] button : buttons) {
            // Table cells are Object, so the class is cast back to an Activity subclass; the cast
            // cannot be checked at runtime.
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) button[0])
                    .setup().get();
            // Runs the tasks posted during setup before the click.
            ShadowLooper.idleMainLooper();
            activity.findViewById((Integer) button[1]).performClick();
            // Robolectric records the activities started from this one; the next one is the target
            // of the click.
            String opened = shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
            // A dot plus the simple name accepts the class in any package, while the dot stops a
            // longer name with the same ending from matching.
            assertTrue(opened, opened.endsWith("." + button[2]));
        }
    }

    @Test
    public void eachPageShowsItsOwnTitle() {
        Object[][] pages = {
                {BatteryNotebookActivity.class, R.string.note_book_page},
                {BatteryHealthChargeActivity.class, R.string.how_save},
                {BatteryTemperatureActivity.class, R.string.phone_temp},
                {PhoneSavePowerActivity.class, R.string.phone_save_power},
                {AboutActivity.class, R.string.about},
        };
        for (Object[] page : pages) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) page[0])
                    .setup().get();
            // Every page must use the shared common_toolbar id for the lookup to work.
            Toolbar toolbar = (Toolbar) activity.findViewById(R.id.common_toolbar);
            assertEquals(activity.getString((Integer) page[1]), toolbar.getTitle().toString());
        }
    }
}
