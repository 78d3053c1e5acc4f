/*
 * Drives BoostActivity under Robolectric along two paths, chosen by the stored last boost time. A
 * boost done within 30 minutes shows the result page at once. An older one is expected to stop the
 * packages named to PhoneApplication.running, store a new boost time and post one
 * BoostCompleteEvent. Each test writes the last boost time through the application's
 * BatterySettings and declares the running packages. It then opens the screen and steps the main
 * looper with runUntil or awaitResult, because the boost moves on by timed steps and a scan
 * thread. The test instance listens on the default EventBus between setUp and tearDown so that
 * completions can be counted.
 */
package com.talvivia.android.solo.batteryapp.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.boost.event.BoostCompleteEvent;
import com.talvivia.android.solo.batteryapp.boost.view.impl.BoostActivity;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.result.view.ResultFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The boost screen: it scans the running apps, stops them row by row, shows the time gained and
 * then the result page; within 30 minutes of the last boost it shows the result at once, and its ad
 * place, which finds no ad, goes on to a guide card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class BoostActivityTest {

    /**
     * Holds the BoostCompleteEvent instances received during one test; JUnit makes a new test
     * instance for each method, so every test starts with an empty list.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Set by open so that theBoostRunsOncePerOpening can drive the same activity through further
     * lifecycle steps.
     */
    private ActivityController<BoostActivity> controller;

    @Before
    public void setUp() {
        // The default bus is shared by the whole process, so each test instance registers here and
        // unregisters in tearDown; an instance left registered would go on collecting events from
        // later tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(BoostCompleteEvent event) {
        // A plain @Subscribe runs on the posting thread; the tests read the list only between
        // looper steps.
        events.add(event);
    }

    /**
     * Values written here and read back are the ones the assertions on the stored boost time
     * compare against.
     */
    private static BatterySettings settings() {
        return ((SoloBatteryApplication) RuntimeEnvironment.getApplication()).getAppComponent().getBatterySettings();
    }

    private BoostActivity open() {
        // setup() runs create, start, resume and a first layout, so the screen has begun its work
        // by the time this returns.
        controller = Robolectric.buildActivity(BoostActivity.class).setup();
        return controller.get();
    }

    /**
     * Lets the scan thread, the row removal (one row a second) and the fades run until the
     * condition holds, each of at most 300 steps moving the main looper's clock by 100 ms.
     */
    private static void runUntil(Callable<Boolean> condition) throws Exception {
        // The condition is checked before each step, and the loop ends as soon as it holds. After
        // 300 steps, 30 s of looper time, it returns anyway and the caller's asserts report the
        // failure. Thread.sleep gives the background scan thread real time to post its results,
        // which idling the looper alone does not give.
        for (int step = 0; step < 300 && !condition.call(); step++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    /**
     * Null until the activity has added its ResultFragment to fl_root_view.
     */
    private static ResultFragment result(BoostActivity activity) {
        return (ResultFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_root_view);
    }

    /**
     * Moves the main looper on in 100 ms steps, at most 300, until the boost's result page shows.
     */
    private static void awaitResult(BoostActivity activity) throws InterruptedException {
        // Stops once boost_root_view is GONE, the sign that the result page has replaced the boost
        // view; like runUntil, it gives up silently after 300 steps.
        for (int i = 0; i < 300 && activity.findViewById(R.id.boost_root_view).getVisibility() != View.GONE; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    /**
     * Needs the result page to exist, so call it only after awaitResult or runUntil.
     */
    private static String resultTitle(BoostActivity activity) {
        return ((TextView) result(activity).getView().findViewById(R.id.boost_power_time_content_title)).getText().toString();
    }

    @Test
    public void withinThirtyMinutesTheResultShowsAtOnce() throws Exception {
        // Ten minutes ago falls inside the 30-minute window, so no boost runs.
        settings().setLastBoostTime(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(10));
        PhoneApplication.running("com.example.mail");

        BoostActivity activity = open();
        // Runs what the activity posted during setup; the clock does not need to move, because the
        // result is expected at once.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(result(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_root_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.boost_root_view).getVisibility());
        TextView title = (TextView) result(activity).getView().findViewById(R.id.boost_power_time_content_title);
        assertEquals(activity.getString(R.string.main_batery_status_des_best), title.getText().toString());
        // No BoostCompleteEvent is posted when no boost ran.
        assertTrue(events.isEmpty());

        // Three seconds of looper time give the ad place, which finds no ad, time to settle on a
        // single child view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fl_ad_root_view)).getChildCount());
    }

    @Test
    public void dueBoostStopsTheRunningAppsAndStoresTheBoost() throws Exception {
        // Thirty-one minutes is just past the 30-minute window, so a full boost runs.
        settings().setLastBoostTime(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(31));
        // Order matters: the last package named is the one the ActivityManager shadow reports once
        // the boost is done.
        PhoneApplication.running("com.example.mail", "com.example.game", "com.example.news");

        // Taken before opening, so any boost time stored during the run is at least this value.
        long before = System.currentTimeMillis();
        BoostActivity activity = open();
        // Waits for all three signs of a finished run: the result page, the completion event, and
        // the scan progress faded to almost zero alpha.
        runUntil(() -> result(activity) != null && !events.isEmpty()
                && activity.findViewById(R.id.power_scan_progress_container).getAlpha() < 0.01f);

        assertNotNull(result(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.boost_root_view).getVisibility());
        // Exactly one event, so the boost completed only once.
        assertEquals(1, events.size());
        // A time at or after before shows the run stored a new boost time.
        assertTrue(settings().getLastBoostTime() >= before);
        TextView title = (TextView) result(activity).getView().findViewById(R.id.boost_power_time_content_title);
        assertEquals(activity.getString(R.string.boost_power_time_left), title.getText().toString());
        // the apps were stopped (the shadow keeps the last one) and the scan progress faded out
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals("com.example.news", shadowOf(activityManager).getBackgroundPackage());
        assertTrue(activity.findViewById(R.id.power_scan_progress_container).getAlpha() < 0.01f);
    }

    @Test
    public void theBoostRunsOncePerOpening() throws Exception {
        // Past the window, so a real boost runs and writes a new, recent boost time.
        settings().setLastBoostTime(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(31));
        PhoneApplication.running("com.example.mail");
        BoostActivity activity = open();
        awaitResult(activity);

        // another screen opened from the result page and closed again
        controller.pause().stop().restart().start().resume();
        // Three seconds give any restarted work time to replace the result page before the title
        // is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertEquals(activity.getString(R.string.boost_power_time_left), resultTitle(activity));
    }

    @Test
    public void aProtectedAppIsNotStopped() throws Exception {
        settings().setLastBoostTime(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(31));
        // com.android.deskclock comes last, so the shadow would report it if it had been stopped;
        // finding com.example.mail instead shows it was skipped.
        PhoneApplication.running("com.example.mail", "com.android.deskclock");

        BoostActivity activity = open();
        awaitResult(activity);

        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals("com.example.mail", shadowOf(activityManager).getBackgroundPackage());
    }
}
