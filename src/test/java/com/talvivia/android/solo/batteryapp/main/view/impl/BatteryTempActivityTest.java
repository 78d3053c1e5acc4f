/*
 * Runs the cooling flow end to end on Robolectric. It marks the last cooling as 31 minutes old so
 * that cooling is due, and registers two running packages with PhoneApplication.running. It then
 * starts MainActivity and BatteryTempActivity and steps the main looper until a ResultFragment
 * appears in fl_root_view. Afterwards it checks the last package the shadow activity manager saw
 * stopped, the stored cooling time, the hidden cooling view, a temperature line on the result page
 * and the best-state text on the home cards. texts flattens every TextView under a view into
 * newline-framed lines for the regex and contains checks.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.result.view.ResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The cooling screen: it stops the running apps, counts the temperature down and shows the drop
 * on the result page, and the home screen below shows the best state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class BatteryTempActivityTest {

    @Test
    public void dueCoolingStopsTheRunningAppsAndShowsTheDrop() throws Exception {
        BatterySettings settings = ((SoloBatteryApplication) RuntimeEnvironment.getApplication())
                .getAppComponent().getBatterySettings();
        // 31 minutes ago makes a new cooling due.
        settings.setLastBatteryTempTime(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(31));
        PhoneApplication.running("com.example.game", "com.example.chat");
        ActivityManager activityManager = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);

        // Skips the first-run offer so that the home screen shows its card list.
        settings.setFirstLaunchDone();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Taken before the cooling screen starts; the stored cooling time must be at least this.
        long before = System.currentTimeMillis();
        BatteryTempActivity activity =
                Robolectric.buildActivity(BatteryTempActivity.class).setup().get();
        // the scan thread, the boost and the two-second countdown, each of at most 300 steps
        // moving the main looper's clock by 100 ms
        for (int step = 0; step < 300 && activity.getSupportFragmentManager()
                .findFragmentById(R.id.fl_root_view) == null; step++) {
            // Moves the main looper's clock by 100 ms and runs the tasks that fall due; the short
            // real sleep gives the scan thread time to post its work.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }

        // ShadowActivityManager keeps the last package passed to killBackgroundProcesses, so the
        // second registered package is expected here.
        assertEquals("com.example.chat", shadowOf(activityManager).getBackgroundPackage());
        assertTrue(settings.getLastBatteryTempTime() >= before);
        assertEquals(View.GONE, activity.findViewById(R.id.battery_temp_cooling_root_view).getVisibility());
        ResultFragment result = (ResultFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fl_root_view);
        assertNotNull(result);
        String texts = texts(result.getView());
        // (?s) lets .* cross newlines; the middle needs one whole TextView made only of digits
        // followed by a Fahrenheit or Celsius sign.
        assertTrue(texts, texts.matches("(?s).*\\n\\d+(℉|℃)\\n.*"));
        // the home screen below hears that the cooling is done
        RecyclerView cards = home.findViewById(R.id.main_recyclerview);
        // A RecyclerView binds rows only once laid out, so it is measured and given a 1080 by 8000
        // area before its texts are read.
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 8000);
        String homeTexts = texts(cards);
        assertTrue(homeTexts, homeTexts.contains(", in the best state"));
    }

    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        // Each TextView's text gets a newline on each side, so a pattern can match exactly one
        // view.
        if (view instanceof TextView) {
            texts.append('\n').append(((TextView) view).getText()).append('\n');
        }
        // Children are visited in order, so the texts keep the layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
