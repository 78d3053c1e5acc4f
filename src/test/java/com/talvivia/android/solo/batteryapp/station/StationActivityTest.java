/*
 * Taps each task on the charging-station screen and reads the row written for the installed
 * version code. tap clicks and drains the main looper, while awaitStation polls the database,
 * because the counts are written on another thread. The case first checks that the row starts at
 * zero, then that a repeated share tap counts twice, and then that the heart stays hidden until
 * the fourth distinct task is tapped.
 */
package com.talvivia.android.solo.batteryapp.station;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.utils.DeviceUtils;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.Station;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.StationDao;
import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.station.view.impl.StationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Each task tapped on the charging station is counted for the installed version, and the heart
 * shows once all four were done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class StationActivityTest {

    @Test
    public void eachTaskIsCountedAndAllFourLightTheHeart() throws Exception {
        StationActivity activity = Robolectric.buildActivity(StationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View heart = activity.findViewById(R.id.station_heart);
        // The screen has already stored a row for this version with every count at zero.
        awaitStation(activity, 0, 0);

        tap(activity, R.id.share_item);
        tap(activity, R.id.share_item);
        // Two taps on share count as 2, so repeated taps are not merged.
        awaitStation(activity, 2, 0);
        tap(activity, R.id.feedback_item);
        tap(activity, R.id.score_item);
        // Share, feedback and score are done, but recommend is not, so the heart is still hidden.
        assertEquals(View.INVISIBLE, heart.getVisibility());
        tap(activity, R.id.recommend_item);
        Station station = awaitStation(activity, 2, 1);

        assertEquals(1, station.getFeedbackCount());
        assertEquals(1, station.getScoreCount());
        assertEquals(View.VISIBLE, heart.getVisibility());
    }

    private static void tap(StationActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The counters are written through the rx DAO on a background thread.
     */
    private static Station awaitStation(StationActivity activity, int shares, int recommends)
            throws InterruptedException {
        // Polls for up to 5 seconds in 10 ms steps until the share and recommend counts match.
        long end = System.currentTimeMillis() + 5000;
        Station station = null;
        while (System.currentTimeMillis() < end) {
            // A new session on each pass keeps greenDAO's per-session entity cache from handing
            // back a stale row.
            station = BatteryDbManager.getInstance().newSession().getStationDao().queryBuilder()
                    .where(StationDao.Properties.VersionCode.eq(DeviceUtils.getVersionCode(activity)))
                    .unique();
            if (station != null && station.getShareCount() == shares
                    && station.getRecommendCount() == recommends) {
                return station;
            }
            Thread.sleep(10);
        }
        // The error message gives the last counts seen, or "none" if no row existed for this
        // version.
        throw new AssertionError("station row not written: " + (station == null ? "none"
                : station.getShareCount() + " shares, " + station.getRecommendCount() + " recommends"));
    }
}
