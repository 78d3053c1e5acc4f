package com.talvivia.android.solo.batteryapp.save.mvp.impl;

import com.talvivia.android.solo.batteryapp.common.utils.FormatUtils;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveModeDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitch;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitchDao;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeEditor;

import e.f_2;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads time switches and seeds the built-in default switch. Each DAO field gets its own new
 * session.
 */
public final class DefaultTimeSwitchLoader implements SaveModeEditor {

    private final SaveModeDao saveModeDao = BatteryDbManager.getInstance().newSession().getSaveModeDao();
    private final TimeSwitchDao timeSwitchDao = BatteryDbManager.getInstance().newSession().getTimeSwitchDao();

    @Inject
    public DefaultTimeSwitchLoader() {

    }

    @Override
    public void setCallback(TimeSwitchListCallback callback) {
        TimeSwitchDao timeSwitchDao = BatteryDbManager.getInstance().newSession().getTimeSwitchDao();
        // Uses a fresh session's DAO, not the field, and hands the callback the rx().list() result
        // rather than a list.
        callback.onTimeSwitchesLoaded(timeSwitchDao.queryBuilder().rx().list());
    }

    // Inserts the default 23:00-07:00 switch (id -1) when it is missing.
    @Override
    public void reset() {
        // Id -1 marks the built-in switch. An existing row, even if edited, is left untouched.
        TimeSwitch timeSwitch = timeSwitchDao.queryBuilder()
                .where(TimeSwitchDao.Properties.Id.eq(-1))
                .unique();
        if (timeSwitch == null) {
            List<SaveMode> list = saveModeDao.queryBuilder().list();
            // With fewer than two save modes, nothing is inserted and the method returns silently.
            if (list == null || list.size() < 2) {
                return;
            }
            // The query has no ordering, so which modes are used depends on the order the rows
            // come back: the second becomes sleep, the first wake.
            SaveMode sleep = list.get(1);
            SaveMode wake = list.get(0);
            Date sleepTime = FormatUtils.parseTime("23:00");
            Date wakeTime = FormatUtils.parseTime("07:00");
            TimeSwitch newSwitch = new TimeSwitch(-1L, "23:00", sleepTime, "07:00", wakeTime, sleep.getId(), sleep.getName(), wake.getId(), wake.getName(), 0);
            timeSwitchDao.insert(newSwitch);
        }

    }


    public interface TimeSwitchListCallback {
        void onTimeSwitchesLoaded(f_2<List<TimeSwitch>> observable);
    }


}
