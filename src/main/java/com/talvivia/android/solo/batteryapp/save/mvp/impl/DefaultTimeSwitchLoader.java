/*
 * Hands out the stored time switches as an RxJava Observable and seeds the time-switch table when
 * it is empty. The seed pairs two stored save modes: the one at index 1 of the query result takes
 * the 23:00 slot and the one at index 0 takes the 07:00 slot. Seeding therefore needs at least two
 * save modes.
 */
package com.talvivia.android.solo.batteryapp.save.mvp.impl;

import com.talvivia.android.solo.batteryapp.common.utils.FormatUtils;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveModeDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitch;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitchDao;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeEditor;

import rx.Observable;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public final class DefaultTimeSwitchLoader implements SaveModeEditor {

    /**
     * Both DAOs are created when the loader is constructed, each from a separate newSession()
     * call.
     */
    private final SaveModeDao saveModeDao = BatteryDbManager.getInstance().newSession().getSaveModeDao();
    private final TimeSwitchDao timeSwitchDao = BatteryDbManager.getInstance().newSession().getTimeSwitchDao();

    @Inject
    public DefaultTimeSwitchLoader() {

    }

    @Override
    public void loadTimeSwitches(TimeSwitchListCallback callback) {
        // This local DAO comes from yet another new session and shadows the field of the same name
        // for this call.
        TimeSwitchDao timeSwitchDao = BatteryDbManager.getInstance().newSession().getTimeSwitchDao();
        // The callback receives an Observable rather than the rows, so the caller chooses when to
        // subscribe.
        callback.onTimeSwitchesLoaded(timeSwitchDao.queryBuilder().rx().list());
    }

    // Inserts the default 23:00-07:00 switch when no switch is stored yet.
    @Override
    public void addDefaultTimeSwitch() {
        // The built-in switch gets a generated id like any other (the editor reads -1 as "not yet
        // saved"), and goes only into an empty table. An existing row, even if edited, is left
        // untouched.
        if (timeSwitchDao.queryBuilder().count() == 0) {
            List<SaveMode> list = saveModeDao.queryBuilder().list();
            // With fewer than two save modes nothing is inserted, so the table stays empty and a
            // later call tries again.
            if (list == null || list.size() < 2) {
                return;
            }
            SaveMode sleep = list.get(1);
            SaveMode wake = list.get(0);
            Date sleepTime = FormatUtils.parseTime("23:00");
            Date wakeTime = FormatUtils.parseTime("07:00");
            TimeSwitch newSwitch = new TimeSwitch(null, "23:00", sleepTime, "07:00", wakeTime, sleep.getId(), sleep.getName(), wake.getId(), wake.getName(), 0);
            timeSwitchDao.insert(newSwitch);
        }

    }


    public interface TimeSwitchListCallback {
        void onTimeSwitchesLoaded(Observable<List<TimeSwitch>> observable);
    }


}
