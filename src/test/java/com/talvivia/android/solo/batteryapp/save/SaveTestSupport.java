package com.talvivia.android.solo.batteryapp.save;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;

import org.greenrobot.greendao.database.Database;

import java.util.concurrent.Callable;

/**
 * Shared steps of the save tests, whose database the app's start opens new in the test's data
 * folder (with the built-in modes). Database work done through rx() runs on an io thread and
 * reports on the main looper, so await idles the looper until the condition holds.
 */
public final class SaveTestSupport {

    private SaveTestSupport() {
    }

    public static void closeDatabase() {
        Database database = BatteryDbManager.getInstance().getDaoSession().getDatabase();
        database.close();
    }

    public static void await(Callable<Boolean> condition) throws Exception {
        for (int step = 0; step < 500; step++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached within 500 steps");
    }
}
