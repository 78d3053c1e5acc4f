/*
 * Robolectric tests of BoostTask.start, which walks a list of apps and reports to a
 * BoostProgressListener. Events are expected in this order: started, one item per app, then
 * finished. An empty list still gets started and finished. The run helper drives the main looper
 * until the finish callback arrives, because the callbacks come asynchronously.
 */
package com.talvivia.android.boostlibrary.boost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import com.talvivia.android.boostlibrary.model.AppInfo;
import com.talvivia.android.boostlibrary.model.AppResult;
import com.talvivia.android.solo.batteryapp.PhoneApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class BoostTaskTest {

    @Test
    public void stopsEachAppAndReportsEachOneThenTheEnd() {
        Context context = RuntimeEnvironment.getApplication();
        Recorder recorder = run(context, Arrays.asList(app("com.example.a"), app("com.example.b")));

        assertEquals(Arrays.asList("started", "item", "item", "finished"),
                recorder.events);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow keeps the package from the latest killBackgroundProcesses call, so seeing the
        // second app shows the walk reached the end of the list.
        assertEquals("com.example.b", shadowOf(activityManager).getBackgroundPackage());
    }

    @Test
    public void emptyListStillStartsAndFinishes() {
        Recorder recorder = run(RuntimeEnvironment.getApplication(), Collections.<AppInfo>emptyList());

        assertEquals(Arrays.asList("started", "finished"), recorder.events);
    }

    private static Recorder run(Context context, List<AppInfo> apps) {
        Recorder recorder = new Recorder();
        // start may return before any callback is delivered, so the result is read only after the
        // loop below.
        new BoostTask(context, null).start(context, apps, recorder);
        long end = System.currentTimeMillis() + 5000;
        // The loop idles the main looper until onBoostFinished sets the flag or 5 s pass. On
        // timeout it returns the partial recorder, and the event assertion then fails instead of
        // the test hanging.
        while (!recorder.finished && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Yielding gives any worker thread a chance to post its next callback between idles.
            Thread.yield();
        }
        return recorder;
    }

    private static AppInfo app(String packageName) {
        AppInfo app = new AppInfo();
        app.setPackageName(packageName);
        return app;
    }

    /**
     * Records callback names in arrival order; finished stops the polling in run.
     */
    private static class Recorder implements BoostCallback.BoostProgressListener {
        final List<String> events = new ArrayList<>();
        boolean finished;

        @Override
        public void onBoostStarted() {
            events.add("started");
        }

        @Override
        public void onBoostItem(AppResult result) {
            events.add("item");
        }

        @Override
        public void onBoostFinished() {
            events.add("finished");
            finished = true;
        }
    }
}
