/*
 * Reads save modes from the database synchronously on the calling thread. loadModes hands back all
 * modes sorted by id, highest first. getDefaultMode returns the first type-3 mode and creates one
 * from SaveModeHelper.initSaveMode() when none exists.
 */
package com.talvivia.android.solo.batteryapp.save.mvp.impl;

import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveModeDao;
import com.talvivia.android.solo.batteryapp.save.format.SaveModeHelper;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeRepository;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

import javax.inject.Inject;

public final class SaveModeRepositoryImpl implements SaveModeRepository {

    private String tag = getClass().getName();

    @Inject
    public SaveModeRepositoryImpl() {
    }

    @Override
    public void loadModes(ModeListCallback callback) {
        // A null callback skips the query; otherwise the callback runs before loadModes returns.
        if (callback != null) {
            callback.onModeListLoaded(queryModes());
        }
    }


    private List<SaveMode> queryModes() {
        SaveModeDao dao = BatteryDbManager.getInstance().newSession().getSaveModeDao();
        QueryBuilder<SaveMode> queryBuilder = dao.queryBuilder();
        return queryBuilder.orderDesc(SaveModeDao.Properties.Id).list();
    }

    @Override
    public SaveMode getDefaultMode() {
        SaveModeDao saveModeDao = BatteryDbManager.getInstance().newSession().getSaveModeDao();
        List<SaveMode> list = saveModeDao.queryBuilder().where(SaveModeDao.Properties.Type.eq(3)).list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        } else {
            // The template is inserted and then read back; the re-query returns it only if
            // initSaveMode() has type 3, and unique() returns null when no row matches.
            SaveMode initMode = SaveModeHelper.initSaveMode();
            saveModeDao.insert(initMode);
            return saveModeDao.queryBuilder().where(SaveModeDao.Properties.Type.eq(3))
                    .unique();
        }
    }
}
