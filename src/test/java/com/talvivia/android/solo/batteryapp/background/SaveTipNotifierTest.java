/*
 * Calls SaveTipNotifierImpl.show and checks whether notification id 2 appears, after first setting
 * which packages count as running through PhoneApplication.running. scan polls because the tip may
 * be posted after show returns.
 */
package com.talvivia.android.solo.batteryapp.background;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.background.task.impl.SaveTipNotifierImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The boost tip: after the app scan, a notification names the apps still running, or nothing is
 * posted when none are.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class SaveTipNotifierTest {

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void scan() throws InterruptedException {
        new SaveTipNotifierImpl().show();
        // Up to 100 tries, 10 ms apart, stopping early once id 2 exists. In the nothing-running
        // case it always waits the full second before the null check.
        for (int i = 0; i < 100 && shadowOf(notifications()).getNotification(2) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void runningAppsBringTheBoostTip() throws Exception {
        PhoneApplication.running("com.example.mail", "com.example.game");
        scan();
        assertNotNull(shadowOf(notifications()).getNotification(2));
    }

    @Test
    public void anIconThatIsNoBitmapShowsInTheTip() throws Exception {
        PhoneApplication.running("com.example.chat");
        // A ColorDrawable is not a BitmapDrawable, so the tip must build its icon from a drawable
        // with no bitmap behind it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon("com.example.chat", new ColorDrawable(0xFF607D8B));
        scan();
        assertNotNull(shadowOf(notifications()).getNotification(2));
    }

    @Test
    public void nothingRunningPostsNothing() throws Exception {
        // No packages at all, so no tip may be posted.
        PhoneApplication.running();
        scan();
        assertNull(shadowOf(notifications()).getNotification(2));
    }
}
