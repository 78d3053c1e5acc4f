/*
 * Stores save modes in the database: saveMode rejects a name already used by another mode before
 * it inserts or updates, deleteMode removes a mode together with the time switches that refer to
 * it, and loadMode returns a stored mode or a default template. Name checks and loads run
 * synchronously on the calling thread. Mode inserts, updates and deletes go through Rx, with
 * callbacks on the main thread.
 */
package com.talvivia.android.solo.batteryapp.save.mvp.impl;

import com.talvivia.android.solo.batteryapp.common.c.LocatedCrashSubscriber;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveModeDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitchDao;
import com.talvivia.android.solo.batteryapp.save.format.SaveModeHelper;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeDataSource;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Saves, loads and deletes save modes in the database.
 */
public final class SaveModeDataSourceImpl implements SaveModeDataSource {
    private String tag = getClass().getName();

    @Inject
    public SaveModeDataSourceImpl() {
    }

    @Override
    public void saveMode(SaveMode mode, final SaveCallback callback) {
        SaveModeDao dao = BatteryDbManager.getInstance().newSession().getSaveModeDao();
        // The name lookup runs before the id check so both branches can detect a clash; a null
        // mode fails here.
        SaveMode sameModeInDb = dao.queryBuilder()
                .where(SaveModeDao.Properties.Name.eq(mode.getName()))
                .unique();
        // A null id marks a mode that has not been stored yet, so any existing row with this name
        // counts as a duplicate.
        if (mode.getId() == null) {
            if (sameModeInDb != null) {
                if (callback != null) {
                    callback.onDuplicate(mode);
                }
            } else {
                // onSaved is called only after the insert completes.
                dao.rx().insert(mode).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LocatedCrashSubscriber<SaveMode>(tag) {
                            @Override
                            public void onCompleted() {
                                if (callback != null) {
                                    callback.onSaved();
                                }
                            }
                        });
            }
        } else {// not a new mode
            // A row with the same name and the same id is the mode itself, so saving a mode under
            // its own name still goes through.
            if (sameModeInDb != null && !sameModeInDb.getId().equals(mode.getId())) {
                if (callback != null) {
                    callback.onDuplicate(mode);
                }
            }else{
                dao.rx()
                        .update(mode)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LocatedCrashSubscriber<SaveMode>(tag));
                // On this path onSaved fires immediately, before the asynchronous update has
                // finished.
                if (callback != null) {
                    callback.onSaved();
                }
            }
        }
    }

    @Override
    public void deleteMode(final DeleteCallback callback, long modeId) {
        // A null callback is allowed; the delete still runs and only the notifications are
        // skipped.
        // Time switches that start or end with this mode would point at no mode, so they go too.
        BatteryDbManager.getInstance().newSession().getTimeSwitchDao().queryBuilder()
                .whereOr(TimeSwitchDao.Properties.StartModeId.eq(modeId), TimeSwitchDao.Properties.EndModeId.eq(modeId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        // The time switch delete above is synchronous and finishes before this mode delete starts.
        BatteryDbManager.getInstance().newSession().getSaveModeDao()
                .rx()
                .deleteByKey(modeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocatedCrashSubscriber<Void>(tag) {
                    @Override
                    public void onCompleted() {
                        if (callback != null) {
                            callback.onDeleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                });
    }


    @Override
    public void loadMode(LoadCallback loadCallback, long id) {
        if (loadCallback != null) {
            SaveModeDao dao = BatteryDbManager.getInstance().newSession().getSaveModeDao();
            SaveMode mode = dao.queryBuilder().where(SaveModeDao.Properties.Id.eq(id))
                    .unique();
            // An unknown id, including -1 when no row has it, yields the
            // SaveModeHelper.customSaveMode() template.
            if(mode == null){
                mode = SaveModeHelper.customSaveMode();
            }
            if(id == -1){// new mode: append a number to the default name
                // Counts type-3 modes; a count of zero and a count of one both give the suffix 1.
                // For example, with two type-3 modes stored, a default name N becomes N2.
                int customModeCount = dao.queryBuilder().where(SaveModeDao.Properties.Type.eq(3)).list().size();
                if(customModeCount == 0){
                    customModeCount = 1;
                }
                mode.setName(mode.getName() + customModeCount);
            }
            loadCallback.onLoaded(mode);
        }
    }
}
