/*
 * Reads time switches and save modes from the database for a presenter, writes back an edited
 * switch, and seeds one 23:00-07:00 switch into an empty table. Both loads hand their callback an
 * RxJava Observable rather than rows. The seed uses the save mode at index 1 for 23:00 and the one
 * at index 0 for 07:00.
 */
package com.talvivia.android.solo.batteryapp.save.mvp.impl;

import com.talvivia.android.solo.batteryapp.common.utils.FormatUtils;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveModeDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitch;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitchDao;
import com.talvivia.android.solo.batteryapp.save.mvp.TimeSwitchController;

import rx.Observable;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public final class TimeSwitchManager implements TimeSwitchController {

    /**
     * Each DAO comes from its own newSession() call when the manager is constructed.
     */
    private final SaveModeDao saveModeDao = BatteryDbManager.getInstance().newSession().getSaveModeDao();
    private final TimeSwitchDao timeSwitchDao = BatteryDbManager.getInstance().newSession().getTimeSwitchDao();

    @Inject
    public TimeSwitchManager() {

    }

    @Override
    public void loadTimeSwitches(TimeSwitchListCallback callback) {
        // A further session is opened on each load; this local shadows the field.
        TimeSwitchDao timeSwitchDao = BatteryDbManager.getInstance().newSession().getTimeSwitchDao();
        callback.onTimeSwitchesLoaded(timeSwitchDao.queryBuilder().rx().list());
    }

    @Override
    public void loadSaveModes(SaveModeListCallback callback) {
        callback.onSaveModesLoaded(saveModeDao.queryBuilder().rx().list());
    }

    @Override
    public void saveSwitch(TimeSwitch timeSwitch) {
        // update matches the row by primary key, so the switch should carry the id it got when it
        // was loaded or inserted.
        timeSwitchDao.update(timeSwitch);
    }


    // Inserts the default 23:00-07:00 switch when no switch is stored yet.
    @Override
    public void addDefaultTimeSwitch() {
        // The built-in switch gets a generated id like any other (the editor reads -1 as "not yet
        // saved"), and goes only into an empty table. An existing row, even if edited, is left
        // untouched.
        if (timeSwitchDao.queryBuilder().count() == 0) {
            List<SaveMode> list = saveModeDao.queryBuilder().list();
            // Fewer than two save modes skips seeding and leaves the table empty, so a later call
            // retries.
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
        void onTimeSwitchesLoaded(Observable<List<TimeSwitch>> list);
    }

    public interface SaveModeListCallback {
        void onSaveModesLoaded(Observable<List<SaveMode>> list);
    }
}
