/*
 * Exercises deep power protect under Robolectric on the JVM. It covers the model's filtering of
 * running apps, the activity's result and boost flows, the tickable list and the boost view on its
 * own. Asynchronous work is awaited by loops that sleep briefly and then run the main looper's
 * queued tasks. They give up silently after a fixed number of rounds, so on a timeout it is the
 * assertions after each loop that fail. Screens that need the boost service get it by handing that
 * service's binder to the shadow application, so binding connects to an in-process instance; one
 * test instead declares the service unbindable so it can supply the rows itself.
 */
package com.talvivia.android.solo.batteryapp.powerprotect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talvivia.android.boostlibrary.boost.BoostService;
import com.talvivia.android.boostlibrary.model.AppInfo;
import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseageDao;
import com.talvivia.android.solo.batteryapp.powerprotect.model.PowerProtectModel;
import com.talvivia.android.solo.batteryapp.powerprotect.model.impl.PowerProtectModelImpl;
import com.talvivia.android.solo.batteryapp.powerprotect.view.DeepBoostCallback;
import com.talvivia.android.solo.batteryapp.powerprotect.view.impl.PowerProtectActivity;
import com.talvivia.android.solo.batteryapp.powerprotect.widget.PowerProtectBoostView;
import com.talvivia.android.solo.batteryapp.result.view.ResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Deep power protect: which running apps are offered (share of the memory in use, 30 minutes
 * between boosts), the rows the user ticks, and the boost's bookkeeping.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class PowerProtectTest {

    /**
     * Builds a running app with only a package name and a process size, the figure whose share of
     * the listed total decides which apps the usage query offers.
     */
    private static AppInfo app(String packageName, long processSize) {
        AppInfo app = new AppInfo();
        app.setPackageName(packageName);
        app.setProcessSize(processSize);
        return app;
    }

    /**
     * Each call opens a new session on the app's database; tests use it both to seed rows before
     * the code runs and to read back what the code stored.
     */
    private static AppUseageDao dao() {
        return BatteryDbManager.getInstance().newSession().getAppUseageDao();
    }

    /**
     * Waits for a callback to fill the box: up to 100 rounds of a 10 ms sleep, each followed by
     * running whatever the main looper has queued, so about one second at most. On timeout it
     * returns with the box still empty, and the caller's get(0) then throws.
     */
    private static void waitFor(List<?> box) throws InterruptedException {
        for (int i = 0; i < 100 && box.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The callback stores its result in a one-slot box so it can leave the anonymous class, and
     * waitFor keeps the main looper moving until it arrives.
     */
    private static List<AppUseage> query(List<AppInfo> running) throws InterruptedException {
        final List<List<AppUseage>> box = new ArrayList<>();
        new PowerProtectModelImpl().queryAppUsage(running, new PowerProtectModel.UsageCallback() {
            @Override
            public void onUsageLoaded(List<AppUseage> apps) {
                box.add(apps);
            }
        });
        waitFor(box);
        return box.get(0);
    }

    /**
     * The last constructor argument is the time of the last boost in epoch milliseconds, so the
     * two seeded rows sit on either side of the 30-minute window.
     */
    @Test
    public void appsUnderOnePercentOrBoostedLatelyAreNotOffered() throws Exception {
        // boosted ten minutes ago: left out for the 30 minutes after a boost
        dao().insert(new AppUseage(null, 0L, "com.example.recent", true, 1,
                0L, System.currentTimeMillis() - 10 * 60 * 1000L));
        // boosted an hour ago: offered again
        dao().insert(new AppUseage(null, 0L, "com.example.old", true, 1,
                0L, System.currentTimeMillis() - 60 * 60 * 1000L));

        // The running sizes total 600 + 390 + 5 + 400 = 1395. Tiny's 5 is about 0.36 % of that,
        // and still 0.5 % without recent's 400, so it falls under one percent. Recent is left out
        // as boosted 10 minutes ago, which leaves big and old.
        List<AppUseage> offered = query(Arrays.asList(
                app("com.example.big", 600), app("com.example.old", 390),
                app("com.example.tiny", 5), app("com.example.recent", 400)));

        // Exactly two offered rules out both tiny and recent, and the order puts big (600) ahead
        // of old (390).
        assertEquals(2, offered.size());
        // sorted by share, largest first; every offered app saves at least a minute
        assertEquals("com.example.big", offered.get(0).getPackageName());
        assertEquals("com.example.old", offered.get(1).getPackageName());
        // Each offered row comes back as an app item (type 1) and starts ticked, which is what
        // getBlock reports.
        for (AppUseage useage : offered) {
            assertTrue(useage.saveTime >= 1);
            assertEquals(1, useage.itemType);
            assertTrue(useage.getBlock());
        }
    }

    /**
     * With the service bound and no running processes registered, the scan finds nothing, and the
     * screen is expected to put the result fragment into fl_root_view.
     */
    @Test
    public void noDrainingAppLeadsToTheSafeResultPage() throws Exception {
        // the boost service the screen binds to scans the (here: no) running apps
        BoostService service = Robolectric.buildService(BoostService.class).create().get();
        // Giving the shadow application this binder makes the activity's bindService connect to
        // the in-process service built above.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BoostService.class),
                service.onBind(new Intent()));

        PowerProtectActivity activity = Robolectric.buildActivity(PowerProtectActivity.class).setup().get();
        // Polls up to 100 times, 10 ms apart, because the scan and the fragment transaction
        // complete asynchronously.
        for (int i = 0; i < 100 && activity.getSupportFragmentManager().findFragmentById(R.id.fl_root_view) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        ResultFragment result = (ResultFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_root_view);
        assertNotNull(result);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_root_view).getVisibility());
        TextView title = (TextView) result.getView().findViewById(R.id.boost_power_time_content_title);
        assertEquals(activity.getString(R.string.power_protect_useage_safe), title.getText().toString());
    }

    /**
     * Set by boostMail so a test can check afterwards whether the bound service is still boosting.
     */
    private BoostService service;

    /**
     * Opens the screen bound to the boost service and hands it Mail (7 minutes) as "fix now" does.
     */
    private PowerProtectActivity boostMail(boolean deep) {
        // Rebuilt and rebound on each call, so every test that uses it gets its own service
        // instance.
        service = Robolectric.buildService(BoostService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BoostService.class),
                service.onBind(new Intent()));
        PowerProtectActivity activity = Robolectric.buildActivity(PowerProtectActivity.class).setup().get();
        // Minutes are keyed by package name, matching the package of the AppInfo built below.
        HashMap<String, Integer> minutes = new HashMap<>();
        minutes.put("com.example.mail", 7);
        AppInfo mail = app("com.example.mail", 10);
        mail.setAppName("Mail");
        // Passing deep chooses the deep path, whose boost view goes to an overlay, or the normal
        // path, whose boost view sits on the page.
        activity.showBoostResult(Collections.singletonList(mail), minutes, deep);
        return activity;
    }

    @Test
    public void fixNowRemovesTheBoostViewAndStaysOnTheResult() throws Exception {
        // the ticked apps as "fix now" hands them on: the boost view runs, then the result shows
        PowerProtectActivity activity = boostMail(false);
        // Checked before any looper time passes, so the boost view must be present right after
        // showBoostResult.
        assertNotNull(activity.findViewById(R.id.power_protect_iv_optimize_result));
        // Up to 300 rounds of a 20 ms sleep plus 50 ms of main-looper time, covering the boost
        // view's timed steps, until the view is removed.
        for (int i = 0; i < 300 && activity.findViewById(R.id.power_protect_iv_optimize_result) != null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }

        // the boost view is taken away and the page stays on its result
        assertEquals(null, activity.findViewById(R.id.power_protect_iv_optimize_result));
        // Once the result is in place, the page is not finishing and the service has stopped
        // boosting.
        assertFalse(activity.isFinishing());
        assertFalse(service.isBoosting());
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.fl_root_view));
    }

    @Test
    public void deepBoostWithoutTheOverlayGrantEndsOnItsResultAndSparesProtectedApps() throws Exception {
        // A cached background process for the clock package, registered with the shadow activity
        // manager, gives the deep boost's clean-up a protected candidate.
        ActivityManager.RunningAppProcessInfo clock = new ActivityManager.RunningAppProcessInfo(
                "com.android.deskclock", 100, new String[]{"com.android.deskclock"});
        clock.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        ActivityManager activityManager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(activityManager).setProcesses(Collections.singletonList(clock));
        // the boost view goes to the overlay, which shows nothing without the grant
        PowerProtectActivity activity = boostMail(true);
        String done = activity.getString(R.string.power_protect_deep_boost_title);
        TextView title = null;
        // Polls until the result title shows the deep-boost text; title stays null until the
        // result layout is on screen.
        for (int i = 0; i < 300 && (title == null || !done.equals(title.getText().toString())); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            title = (TextView) activity.findViewById(R.id.boost_power_time_content_title);
        }

        assertEquals(done, title.getText().toString());
        // the clean-up on the way left the protected clock running
        assertEquals(null, shadowOf(activityManager).getBackgroundPackage());
    }

    /**
     * Because the service is unbindable, no scan runs, and showAppUseages with two hand-built rows
     * is the only source of the list.
     */
    @Test
    public void listedAppsCanBeUntickedAndTheNormalBoostStampsTheTickedOnes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the boost service stays unbound, so the rows come from the test instead of a scan
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(context, BoostService.class));
        PowerProtectActivity activity = Robolectric.buildActivity(PowerProtectActivity.class).setup().get();
        // The query that normally sets itemType and saveTime is not run here, so both are set by
        // hand.
        AppUseage mail = new AppUseage(null, 0L, "com.example.mail", true, 1, 0L, -1L);
        mail.itemType = 1;
        mail.saveTime = 4;
        AppUseage game = new AppUseage(null, 0L, "com.example.game", true, 1, 0L, -1L);
        game.itemType = 1;
        game.saveTime = 6;
        activity.showAppUseages(new ArrayList<>(Arrays.asList(mail, game)));

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.power_protect_recycler_view);
        // Waits for the done button to become enabled before the rows are inspected.
        for (int i = 0; i < 300 && !activity.findViewById(R.id.power_protect_done).isEnabled(); i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // the charge-monitoring entry (its lock setting is off) and the two apps, all ticked
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(0, list.getAdapter().getItemViewType(0));
        // The total is the sum of the ticked apps' minutes: 4 + 6 = 10.
        TextView total = (TextView) activity.findViewById(R.id.power_scan_result_contianer).findViewById(R.id.scan_value);
        assertEquals("10", total.getText().toString());

        // unticking the game lowers the minutes to save
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder gameRow = list.findViewHolderForAdapterPosition(2);
        gameRow.itemView.findViewById(R.id.power_protect_checkbox).performClick();
        assertFalse(game.getBlock());
        // Unticking the game gives 10 − 6 = 4.
        assertEquals("4", total.getText().toString());

        // without the accessibility service the deep boost is offered; cancelling boosts normally
        activity.findViewById(R.id.power_protect_done).performClick();
        ShadowLooper.idleMainLooper();
        // getLatestDialog returns the dialog shown most recently, here the deep-boost offer; its
        // cancel button chooses the normal boost.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.boost_accessibility_dialog_cancel_txt).performClick();
        // Polls up to 100 times for mail's row to appear, because the boost writes it
        // asynchronously.
        for (int i = 0; i < 100 && dao().queryBuilder().where(AppUseageDao.Properties.PackageName.eq("com.example.mail")).unique() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Mail, still ticked, has a boost time stamped on its row, while the unticked game gets no
        // row at all.
        assertTrue(dao().queryBuilder().where(AppUseageDao.Properties.PackageName.eq("com.example.mail")).unique()
                .getLastBoostTime() > 0);
        assertEquals(null, dao().queryBuilder().where(AppUseageDao.Properties.PackageName.eq("com.example.game")).unique());
    }

    @Test
    public void boostViewCountsTheMinutesAndHandsThemOn() throws Exception {
        // attached to a window, as on the page, so its delayed posts run
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PowerProtectBoostView boostView = (PowerProtectBoostView) LayoutInflater.from(host)
                .inflate(R.layout.power_protect_boost_root_view, null);
        // setContentView attaches the view to the host's window, so the delayed posts it makes run
        // as the main looper is idled.
        host.setContentView(boostView);
        final List<String> results = new ArrayList<>();
        // Collects every total the view reports; finishBoost is not checked here.
        boostView.setBoostListener(new DeepBoostCallback() {
            @Override
            public void showDeepBoostTime(String saveTime) {
                results.add(saveTime);
            }

            @Override
            public void finishBoost() {
            }
        });
        HashMap<String, Integer> minutes = new HashMap<>();
        minutes.put("com.example.mail", 4);
        minutes.put("com.example.game", 6);
        AppInfo mail = app("com.example.mail", 10);
        mail.setAppName("Mail");
        AppInfo game = app("com.example.game", 10);
        game.setAppName("Game");

        // Two apps at 4 and 6 minutes, so the view should report one total of 4 + 6 = 10.
        boostView.startBoost(Arrays.asList(mail, game), minutes);
        // one app every 2.5 s (real time), then the total 2.5 s later (main looper time)
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            // Sleeping covers the steps timed in real time, and idling the looper by 50 ms covers
            // the one timed on the looper, so each round needs both.
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }

        // A one-element list shows that the total was reported exactly once, as the string "10".
        assertEquals(Collections.singletonList("10"), results);
        assertEquals(View.VISIBLE, boostView.findViewById(R.id.power_protect_iv_optimize_result).getVisibility());
    }
}
