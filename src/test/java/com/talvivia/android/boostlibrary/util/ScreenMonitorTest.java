/*
 * Registers a ScreenMonitor, sends screen-off and close-system-dialogs broadcasts, and idles the
 * main looper so they are delivered. It then unregisters twice and broadcasts again. The test
 * expects only "off" and then "home": a reason of recentapps is ignored, and nothing sent after
 * unregister is reported.
 */
package com.talvivia.android.boostlibrary.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.talvivia.android.solo.batteryapp.PhoneApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class ScreenMonitorTest {

    @Test
    public void reportsScreenOffAndHomeKeyOnlyWhileRegistered() {
        Context context = RuntimeEnvironment.getApplication();
        final List<String> calls = new ArrayList<>();
        ScreenMonitor monitor = new ScreenMonitor();
        monitor.register(context, new ScreenMonitor.ScreenListener() {
            @Override
            public void onHomePressed() {
                calls.add("home");
            }

            @Override
            public void onScreenOff() {
                calls.add("off");
            }
        });

        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Only the homekey reason should map to onHomePressed, so a recentapps reason is sent
        // first to show it is ignored.
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        // Broadcasts reach the receiver only when the main looper runs, so it must be idled before
        // unregistering or the calls would be lost.
        shadowOf(Looper.getMainLooper()).idle();
        monitor.unregister(context);
        // A second unregister is harmless: BoostManager's stop and finish both unregister.
        monitor.unregister(context);
        // This broadcast goes out after unregister, and the assertion expects it to produce no
        // call.
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("off", "home"), calls);
    }
}
