/*
 * Drives BoostBarActivity under Robolectric, opened with an ACTION_MAIN intent, along two paths
 * chosen by the stored last boost time. When the last boost is older than 30 minutes, the screen
 * stops the running apps, stores a new boost time and ends on a finish card titled with a number
 * of minutes gained. When it is recent, the screen leaves the time alone, shows the best-state
 * text and offers a "more" link that opens MainActivity. Each test opens the screen through open
 * and steps the main looper with runUntil until the finish card is visible.
 */
package com.talvivia.android.solo.batteryapp.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.boost.view.impl.BoostBarActivity;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.main.view.impl.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The home-screen shortcut: the black hole eats the running apps, then the finish card tells the
 * minutes gained; "more" opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class BoostBarActivityTest {

    /**
     * The application's BatterySettings, read back to see whether the run stored a new boost time.
     */
    private static BatterySettings settings() {
        return ((SoloBatteryApplication) RuntimeEnvironment.getApplication()).getAppComponent().getBatterySettings();
    }

    /**
     * Lets the scan and the boost run until the condition holds, each of at most 300 steps moving
     * the main looper's clock by 100 ms.
     */
    private static void runUntil(Callable<Boolean> condition) throws Exception {
        // Returns once the condition holds or after 300 steps, which is 30 s of looper time. The
        // sleep lets the scan thread run between steps. A timeout ends quietly, and the asserts
        // that follow report it.
        for (int step = 0; step < 300 && !condition.call(); step++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    /**
     * This is read on every runUntil step, so the title view must exist from the start, not only
     * once the finish card shows.
     */
    private static String title(BoostBarActivity activity) {
        return ((TextView) activity.findViewById(R.id.boost_bar_finish_result_title_tv)).getText().toString();
    }

    private static BoostBarActivity open() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.putExtra("boost_bar_activity_open_channel_key", 10);
        // setup() takes the activity through create, start and resume before returning it; the
        // controller is not kept, because these tests need no later lifecycle steps.
        return Robolectric.buildActivity(BoostBarActivity.class, intent).setup().get();
    }

    @Test
    public void dueBoostEndsOnTheMinutesGained() throws Exception {
        // Forty-five minutes is past the 30-minute window, so a boost runs.
        settings().setLastBoostTime(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(45));
        PhoneApplication.running("com.example.mail", "com.example.game");
        long before = System.currentTimeMillis();

        BoostBarActivity activity = open();
        // Matches titles such as "12 minutes gained"; any run of digits passes, since the test
        // does not pin the number.
        runUntil(() -> title(activity).matches("\\d+ minutes gained")
                && activity.findViewById(R.id.boost_bar_finish_layout).getVisibility() == View.VISIBLE);

        String title = title(activity);
        // The title is passed as the message, so a failure shows the text that was there.
        assertTrue(title, title.matches("\\d+ minutes gained"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.boost_bar_finish_layout).getVisibility());
        assertTrue(settings().getLastBoostTime() >= before);
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // com.example.game is the last package named, the one the shadow reports after the apps
        // are stopped.
        assertEquals("com.example.game", shadowOf(activityManager).getBackgroundPackage());
    }

    @Test
    public void recentBoostShowsTheBestStateAndMoreOpensHome() throws Exception {
        // Five minutes ago is inside the window; it is kept in last so the test can check that it
        // is not overwritten.
        long last = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(5);
        settings().setLastBoostTime(last);

        BoostBarActivity activity = open();
        runUntil(() -> title(activity).equals(activity.getString(R.string.main_batery_status_des_best))
                && activity.findViewById(R.id.boost_bar_finish_layout).getVisibility() == View.VISIBLE);

        assertEquals(activity.getString(R.string.main_batery_status_des_best), title(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.boost_bar_finish_layout).getVisibility());
        // The unchanged time shows that no boost was stored.
        assertEquals(last, settings().getLastBoostTime());

        activity.findViewById(R.id.boost_bar_finish_more_tv).performClick();
        // Robolectric records started activities instead of launching them; this takes the one the
        // click started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The link also finishes this screen, so it does not stay behind MainActivity.
        assertTrue(activity.isFinishing());
    }
}
