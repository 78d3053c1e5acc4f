/*
 * Drives MainActivity, ChargeSpeedActivity and ChargingCalendarActivity through Robolectric with
 * the app's component graph. The tests cover the first-run offer and the optimize page, the order
 * of view types in the home card list, and cards filled from a sticky battery broadcast through
 * BatteryStatisticsService. They also cover header and drawer navigation, the update prompt served
 * by ServerStandIn from a temporary JSON file, and charge counts read from ChargingDaily rows.
 * Among the tests that open MainActivity, only the first-run test does so without calling
 * setFirstLaunchDone first. viewTypes turns the adapter's items into one string so that a whole
 * card order can be compared at once.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvivia.android.lib.charging.util.PreferenceUtil;
import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.background.service.impl.BatteryStatisticsService;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.common.utils.DeviceUtils;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.ChargingDaily;
import com.talvivia.android.solo.batteryapp.common.utils.DateUtils;
import com.talvivia.android.solo.batteryapp.main.decorator.MainAdapter;
import com.talvivia.android.solo.batteryapp.network.ServerStandIn;
import com.talvivia.android.solo.batteryapp.network.model.CategoryWeights;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import server.ApiServer;

/**
 * The home screen, the charge speed screen and the charging calendar on the app's own Application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class MainActivityTest {

    /**
     * Joins the item values with spaces and trims the trailing one; for example, items 1, 9 and 7
     * give "1 9 7".
     */
    private static String viewTypes(MainAdapter adapter) {
        StringBuilder types = new StringBuilder();
        for (IntValueHolder item : adapter.getItems()) {
            types.append(item.getValue()).append(' ');
        }
        return types.toString().trim();
    }

    /**
     * BatterySettings taken from the application's own component rather than built here.
     */
    private static BatterySettings settings() {
        return ((SoloBatteryApplication) RuntimeEnvironment.getApplication()).getAppComponent()
                .getBatterySettings();
    }

    @Test
    public void firstRunShowsTheChargeLockOfferOverTheHomeScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted work so that the first-run offer is in place before the checks.
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.findViewById(R.id.open_charge_lock));
        // By the time the offer is showing, the first-launch flag is already cleared.
        assertFalse(settings().isFirstLaunch());
        // closing the offer moves on to the optimize page
        activity.findViewById(R.id.close).performClick();
        assertNotNull(activity.findViewById(R.id.wave_loading));

        // once the optimizing has run, its button leaves the first run for the boost screen
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        // The optimize button is looked up inside initialize_view, which must be gone after the
        // click.
        activity.findViewById(R.id.initialize_view).findViewById(R.id.optimize).performClick();
        ShadowLooper.idleMainLooper();
        // getShortClassName drops the app's package and keeps the leading dot.
        assertEquals(".boost.view.impl.BoostActivity", shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getShortClassName());
        assertNull(activity.findViewById(R.id.initialize_view));
        // No fragments may remain once the first run hands over to the boost screen.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void chargeLockCardIsShownOnceAndTurnsTheLockOn() {
        settings().setFirstLaunchDone();
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        // Three seconds of looper time for the card list to be built.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        RecyclerView list = controller.get().findViewById(R.id.main_recyclerview);
        MainAdapter adapter = (MainAdapter) list.getAdapter();
        // Card order by view type; the 9 at position 1 is the charge lock card, which the click
        // below removes.
        assertEquals("1 9 7 2 6 5 8 8 4", viewTypes(adapter));

        // coming back to the screen while the lock is still off adds no second card
        controller.pause().resume();
        controller.pause().resume();
        assertEquals("1 9 7 2 6 5 8 8 4", viewTypes(adapter));

        // Lays out the list so that a view holder exists for position 1.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The click stores the lock flag under settings_battery_lock_key, read here with false as
        // the default.
        assertTrue(PreferenceUtil.getBoolean(RuntimeEnvironment.getApplication(),
                "settings_battery_lock_key", false));
        assertEquals("1 7 2 6 5 8 8 4", viewTypes(adapter));
        controller.pause().resume();
        // With the lock on, resuming must not bring the card back.
        assertEquals("1 7 2 6 5 8 8 4", viewTypes(adapter));
    }

    @Test
    public void homeCardsShowTheBatteryStateGivenAndTheAppGuides() {
        settings().setFirstLaunchDone();
        // A sticky ACTION_BATTERY_CHANGED with level 37 of 100, temperature 300 and voltage 4000,
        // delivered before the service that reads it starts.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED)
                        .putExtra(BatteryManager.EXTRA_LEVEL, 37)
                        .putExtra(BatteryManager.EXTRA_SCALE, 100)
                        .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                        .putExtra(BatteryManager.EXTRA_TEMPERATURE, 300)
                        .putExtra(BatteryManager.EXTRA_VOLTAGE, 4000));
        // Creates the service and delivers one start command, with flags 0 and start id 1, before
        // the home screen opens.
        org.robolectric.android.controller.ServiceController<BatteryStatisticsService> service =
                Robolectric.buildService(BatteryStatisticsService.class).create().startCommand(0, 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        RecyclerView list = activity.findViewById(R.id.main_recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 8000);

        // Type 1 is the battery card, 6 the temperature card and 8 a guide card, going by the
        // checks in this loop.
        int guides = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            android.view.View card = list.findViewHolderForAdapterPosition(i).itemView;
            int type = list.getAdapter().getItemViewType(i);
            if (type == 1) {
                assertEquals("37%", ((TextView) card.findViewById(R.id.battery_percent_tv)).getText().toString());
            } else if (type == 6) {
                // The battery temperature extra is in tenths of a degree Celsius: 300 is 30.0 ℃,
                // and 30 × 9/5 + 32 = 86.0 ℉.
                assertEquals("86.0℉", ((TextView) card.findViewById(R.id.tv_temperature)).getText().toString());
            } else if (type == 8) {
                assertTrue(((TextView) card.findViewById(R.id.main_guide_title)).getText().length() > 0);
                guides++;
            }
        }
        // Two guide cards, matching the two 8s in the card order above.
        assertEquals(2, guides);
        // Destroys the service so it does not keep running into the tests after this one.
        service.destroy();
    }

    @Test
    public void headerShortcutsAndDrawerOpenTheirScreens() {
        settings().setFirstLaunchDone();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Shortcuts and expected screens are parallel arrays, matched by index.
        int[] shortcuts = {R.id.iv_shuffle, R.id.charge_info, R.id.app_bar};
        String[] screens = {".main.view.impl.ShuffleActivity", ".main.view.impl.ChargeSpeedActivity",
                ".main.view.impl.BatteryNotebookActivity"};
        for (int i = 0; i < shortcuts.length; i++) {
            activity.findViewById(shortcuts[i]).performClick();
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i], next.getComponent().getShortClassName());
        }
        NavigationView drawer = activity.findViewById(R.id.main_drawer_navigation_view);
        int[] items = {R.id.main_drawer_solo_family_item, R.id.main_drawer_notify_manager,
                R.id.main_drawer_power_information, R.id.main_drawer_menu_settings,
                R.id.main_drawer_menu_about};
        String[] itemScreens = {"FamilyActivity", "NotifySettingsActivity", "PowerInfoActivity",
                "SettingsActivity", "AboutActivity"};
        for (int i = 0; i < items.length; i++) {
            // Calls the listener directly instead of opening the drawer and tapping the item.
            activity.onNavigationItemSelected(drawer.getMenu().findItem(items[i]));
            assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName()
                    .endsWith("." + itemScreens[i]));
        }
        activity.onNavigationItemSelected(drawer.getMenu().findItem(R.id.main_drawer_menu_feedback));
        // Feedback starts a chooser intent rather than one of the app's screens.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void updatePromptShowsTheNotesWhenTheServerOffersANewerVersionAndTheGuideWeightsAreKept() throws Exception {
        settings().setFirstLaunchDone();
        // Response body: an update one above the installed version code, so it counts as newer,
        // plus guide category weights for the home screen to store.
        File data = File.createTempFile("update", ".json");
        Files.write(data.toPath(), ("{\"update\":{\"version\":"
                + (DeviceUtils.getVersionCode(RuntimeEnvironment.getApplication()) + 1)
                + ",\"content\":\"1.1: faster charging\"},\"category_weights\":{\"category_app\":2,"
                + "\"category_rate\":0,\"category_hot_word\":4,\"category_function\":6}}").getBytes(StandardCharsets.UTF_8));
        // Serves the file; the finally block stops it even when an assertion fails.
        ApiServer server = ServerStandIn.start(data);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            UpdateDialogFragment dialog = null;
            // Polls up to 100 times, each with a 50 ms real sleep and a looper run, until the
            // show_update dialog is present and the stored weights contain category_function 6;
            // the loop waits for both.
            for (int i = 0; i < 100 && (dialog == null
                    || !settings().getResultGuideConfig().contains("\"category_function\":6")); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                dialog = (UpdateDialogFragment) activity.getSupportFragmentManager()
                        .findFragmentByTag("show_update");
            }
            assertNotNull(dialog);
            // the result page's guide weights, asked for when the home screen starts
            assertEquals(6, new Gson().fromJson(settings().getResultGuideConfig(), CategoryWeights.class).category_function);
            assertEquals("1.1: faster charging", ((TextView) dialog.rootView
                    .findViewById(R.id.tv_item_content)).getText().toString());

            // "Later" closes it and keeps it away for a day
            dialog.rootView.findViewById(R.id.btn_cancel).performClick();
            ShadowLooper.idleMainLooper();
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("show_update"));
            // A positive remind time shows that dismissing the prompt recorded when to ask again.
            assertTrue(settings().getVersionUpdateRemindTime() > 0);
        } finally {
            ServerStandIn.stop(server);
        }
    }

    @Test
    public void chargeSpeedShowsTodaysCountsAndHandsThemToTheBrief() {
        long today = DateUtils.getTodayStart().getTime();
        // Two charges ending today, one of type 0 and one of type 1, so each count must be 1.
        BatteryDbManager.getInstance().newSession().getChargingDailyDao().insert(
                new ChargingDaily(null, today + 1000L, 50, today + 3_600_000L, 90, 0));
        BatteryDbManager.getInstance().newSession().getChargingDailyDao().insert(
                new ChargingDaily(null, today + 4_000_000L, 10, today + 9_000_000L, 100, 1));
        ChargeSpeedActivity activity =
                Robolectric.buildActivity(ChargeSpeedActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_normal)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_safe)).getText().toString());

        // The safety charge row opens the brief screen and passes both counts as string extras.
        activity.findViewById(R.id.ll_safety_charge).performClick();
        Intent brief = shadowOf(activity).getNextStartedActivity();
        assertEquals(".main.view.impl.ChargeRecordBriefActivity", brief.getComponent().getShortClassName());
        assertEquals("1", brief.getStringExtra("normalCounts"));
        assertEquals("1", brief.getStringExtra("safeCounts"));
    }

    @Test
    public void chargingCalendarShowsTodaysCountsOnOpening() {
        long today = DateUtils.getTodayStart().getTime();
        // One type-1 charge today, so the normal count is 0 and the safe count is 1.
        BatteryDbManager.getInstance().newSession().getChargingDailyDao().insert(
                new ChargingDaily(null, today + 1000L, 10, today + 7_200_000L, 100, 1));
        ChargingCalendarActivity activity =
                Robolectric.buildActivity(ChargingCalendarActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_normal)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_safe)).getText().toString());
    }
}
