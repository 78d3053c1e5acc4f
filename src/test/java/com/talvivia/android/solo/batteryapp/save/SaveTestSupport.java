package com.talvivia.android.solo.batteryapp.save;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;

import org.greenrobot.greendao.database.Database;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * Shared setup of the save tests: the plain test application stands in for
 * SoloBatteryApplication.getInstance(), and the database is opened new in its data folder (with
 * the built-in modes). Database work done through rx() runs on an io thread and reports on the
 * main looper, so await idles the looper until the condition holds.
 */
public final class SaveTestSupport {

    private SaveTestSupport() {
    }

    public static void openDatabase() throws Exception {
        Field instance = SoloBatteryApplication.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, RuntimeEnvironment.getApplication());
        BatteryDbManager.getInstance().init();
    }

    public static void closeDatabase() {
        Database database = BatteryDbManager.getInstance().getDaoSession().getDatabase();
        database.close();
    }

    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached within 5 s");
    }
}
