/*
 * Drives the charging lock screen activity under Robolectric and checks what it shows and does.
 * Each test opens the screen through open, feeds it battery state with deliver and reads views by
 * id. The battery intents come from battery with a scale of 100, so the level sent is the percent
 * shown. deliver idles the main looper after sending, so the screen's receiver has run before any
 * assertion. Badge notifications go through post into NotifyManager's shared store, which setUp
 * empties before each test, and screens opened by clicks are read back in order with nextScreen.
 */
package com.talvivia.android.lib.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvivia.android.lib.charging.controller.ChargeController;
import com.talvivia.android.notifylibrary.core.NotifyManager;
import com.talvivia.android.notifylibrary.preference.NotifyPreferences;
import com.talvivia.android.notifylibrary.service.NotifyListenerService;
import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.background.service.impl.BatteryStatisticsService;
import com.talvivia.android.solo.batteryapp.boost.view.impl.BoostActivity;
import com.talvivia.android.solo.batteryapp.notify.view.impl.NotifySettingsActivity;
import com.talvivia.android.solo.batteryapp.save.view.impl.PowerSaveActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The charging lock screen through the app's own BatteryLockerHandler, which the app's start hands
 * to ChargeController: the card it shows, its labels and the screens its clicks open, the badge,
 * and its ad place, which runs and shows no ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class BatteryActivityTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Robolectric keeps static fields from test to test, so the NotifyManager singleton is
        // nulled here. The next getInstance then builds a fresh store, and no counts carry over
        // from an earlier test.
        Field manager = NotifyManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    @Test
    public void notChargingShowsTheOptimizeCardWithTheAppsLabelsAndScreens() {
        // the app's battery monitor reads the phone at 31 °C
        ServiceController<BatteryStatisticsService> monitor =
                Robolectric.buildService(BatteryStatisticsService.class).create().startCommand(0, 1);
        // CHARGE_STATUS false asks for the not-charging card, and the discharging broadcast below
        // keeps it there.
        BatteryActivity activity = open(false).get();
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 310 is 31.0 °C.
        deliver(battery(40, BatteryManager.BATTERY_STATUS_DISCHARGING, 0)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 310));

        TextView mode = (TextView) activity.findViewById(R.id.mode);
        assertEquals("Personal", mode.getText().toString());
        // 31.0 °C shown in Fahrenheit: 31 × 9 / 5 + 32 = 87.8.
        assertEquals("87.8℉", ((TextView) activity.findViewById(R.id.temp)).getText().toString());
        assertEquals("40%", ((TextView) activity.findViewById(R.id.battery_precent)).getText().toString());

        // Each click queues one started intent and nextScreen takes the oldest, so each click is
        // checked before the next one. A click that started nothing would make nextScreen fail on
        // a null intent.
        mode.performClick();
        assertEquals(PowerSaveActivity.class.getName(), nextScreen());
        activity.findViewById(R.id.optimize).performClick();
        assertEquals(BoostActivity.class.getName(), nextScreen());
        activity.findViewById(R.id.notify).performClick();
        assertEquals(NotifySettingsActivity.class.getName(), nextScreen());
        monitor.destroy();

        // Texts pushed while the screen is open reach the labels.
        ChargeController.getInstance().setModeText("Night");
        // mode is the view found above and nothing is idled, so the new text must land at once on
        // the label already on screen.
        assertEquals("Night", mode.getText().toString());
    }

    @Test
    public void plugInSwitchesToTheChargeCard() {
        BatteryActivity activity = open(false).get();
        // The screen first settles on the not-charging card, so the charging broadcast below has
        // to swap a card that is already showing.
        deliver(battery(40, BatteryManager.BATTERY_STATUS_DISCHARGING, 0));

        deliver(battery(75, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC));

        // findViewById returns null once the optimize button has left the view hierarchy with the
        // not-charging card.
        assertTrue(activity.findViewById(R.id.optimize) == null);
        assertEquals("75%", ((TextView) activity.findViewById(R.id.battery_precent)).getText().toString());
        String timeLeft = ((TextView) activity.findViewById(R.id.battery_time_left_tv)).getText().toString();
        // Only the ending of the text is fixed; the time before it is not checked.
        assertTrue(timeLeft, timeLeft.endsWith("until full"));
    }

    @Test
    public void percentBarFollowsTheLevel() {
        // Opened as charging, then two levels are sent; the bar must follow the latest one, 88,
        // not the first, 35.
        BatteryActivity activity = open(true).get();
        deliver(battery(35, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC));
        deliver(battery(88, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC));

        // The full bar is 107/360 of the display width. On a 360-pixel-wide display that is 107,
        // and at 88 % the bar is 107 × 88 / 100 = 94 after integer division.
        int maxWidth = activity.getResources().getDisplayMetrics().widthPixels * 107 / 360;
        assertEquals(maxWidth * 88 / 100, activity.findViewById(R.id.battery_percent).getWidth());
    }

    @Test
    public void adPlaceRunsAndStaysEmpty() {
        BatteryActivity activity = open(true).get();
        // The phone is charging over USB at 90 %.
        deliver(battery(90, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB));

        View ad = activity.findViewById(R.id.ad_main_layout);
        // GONE rather than INVISIBLE, so the empty ad place takes no room in the layout.
        assertEquals(View.GONE, ad.getVisibility());
    }

    @Test
    public void badgeShowsTheCollectedCountOnceTheCleanerIsOn() {
        // Lists the app's listener service, in package/class form, in the secure setting Android
        // keeps for granted notification access.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotifyListenerService.class.getName());
        // "NOTIFY_START" true turns the cleaner on; together with the access granted above, posted
        // notifications are collected.
        new NotifyPreferences(app).put("NOTIFY_START", true);
        // Enables the chat package that post uses, so its notifications are kept.
        NotifyManager.getInstance(app).enableApp("com.example.chat");
        // Three distinct ids give three stored notifications; a repeated id would replace one and
        // leave the count at 2.
        for (int id = 1; id <= 3; id++) {
            post(id);
        }
        BatteryActivity activity = open(false).get();
        deliver(battery(40, BatteryManager.BATTERY_STATUS_DISCHARGING, 0));

        TextView badge = badgeOf(activity);
        // The count collected before the screen opened shows as soon as the screen is up.
        assertEquals("3", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());

        // a notification collected while the screen is open
        post(4);
        // With no new battery broadcast, the badge goes from 3 to 4, so the open screen hears of
        // each collected notification.
        assertEquals("4", badge.getText().toString());
    }

    @Test
    public void badgeInvitesToTheCleanerWhileItIsOff() {
        // Neither notification access nor the cleaner is on here, and the badge then shows 1
        // rather than a collected count.
        BatteryActivity activity = open(false).get();
        deliver(battery(40, BatteryManager.BATTERY_STATUS_DISCHARGING, 0));

        assertEquals("1", badgeOf(activity).getText().toString());
    }

    @Test
    public void swipingTheScreenAwayClosesIt() {
        // setup has laid the screen out, which gives slide_layout a real width for the swipe
        // below.
        BatteryActivity activity = open(false).get();
        View slide = activity.findViewById(R.id.slide_layout);
        int width = slide.getWidth();
        assertTrue(width > 0);

        long time = SystemClock.uptimeMillis();
        // Drags right from x = 10 in 20-pixel steps every 10 ms and releases at two thirds of the
        // width. On a 300-pixel-wide view the moves run x = 30, 50, … 190 and the release comes at
        // 200.
        slide.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 200, 0));
        for (int x = 30; x <= width * 2 / 3; x += 20) {
            time += 10;
            slide.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, 205, 0));
        }
        time += 10;
        slide.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, width * 2 / 3, 205, 0));
        // Idling for a second lets posted work and animations on the main looper run before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(activity.isFinishing());
    }

    @Test
    public void aShortSwipeLeavesTheScreenOpen() {
        BatteryActivity activity = open(false).get();
        View slide = activity.findViewById(R.id.slide_layout);

        long time = SystemClock.uptimeMillis();
        // A slow 50-pixel drag: one move after 500 ms and the release 500 ms later, far short of
        // the width.
        slide.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 200, 0));
        time += 500;
        slide.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 60, 200, 0));
        time += 500;
        slide.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 60, 200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(!activity.isFinishing());
        // content_view must be back at rest, with translationX 0, once the looper has idled.
        assertEquals(0f, activity.findViewById(R.id.content_view).getTranslationX(), 0f);
    }

    private String nextScreen() {
        // getNextStartedActivity removes the intent it returns, so each call reads the next screen
        // started after the ones already read.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    private static void post(int id) {
        Notification notification = new Notification();
        notification.extras.putCharSequence(Notification.EXTRA_TITLE, "Ann " + id);
        // Each call sets up a fresh listener service, but the notification lands in
        // NotifyManager's shared store. The post time of 1000 ms × id makes higher ids newer, with
        // uid 10001 and a null tag and group key.
        Robolectric.setupService(NotifyListenerService.class).onNotificationPosted(new StatusBarNotification(
                "com.example.chat", "com.example.chat", id, null, 10001, 0, notification,
                Process.myUserHandle(), null, 1000L * id));
    }

    /**
     * The badge stands beside the bell in the frame that wraps it.
     */
    private static TextView badgeOf(BatteryActivity activity) {
        // The badge is the wrapper's second child, at index 1, so reordering that frame's children
        // in the layout breaks this lookup.
        ViewGroup wrapper = (ViewGroup) activity.findViewById(R.id.notify).getParent();
        return (TextView) wrapper.getChildAt(1);
    }

    /**
     * On a device the sticky battery state reaches the receiver after onCreate; here it is sent
     * once the screen is up.
     */
    private void deliver(Intent battery) {
        app.sendBroadcast(battery);
        // Runs the receivers the broadcast queued on the main looper, so the views are updated by
        // the time deliver returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<BatteryActivity> open(boolean charging) {
        // CHARGE_STATUS picks the starting card. setup takes the activity through create, start,
        // resume and visible, so its views are measured and laid out.
        Intent intent = new Intent(app, BatteryActivity.class).putExtra("CHARGE_STATUS", charging);
        return Robolectric.buildActivity(BatteryActivity.class, intent).setup();
    }

    private static Intent battery(int level, int status, int plugged) {
        // A scale of 100 makes the level the percent; plugged 0 means not plugged in.
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
    }
}
