/*
 * Callback-based contract for storing, deleting and loading one SaveMode by id.
 */
package com.talvivia.android.solo.batteryapp.save.mvp;

import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;

/**
 * wrap operations of SaveMode and SaveModeDao
 */
public interface SaveModeDataSource {

    public static interface LoadCallback {
        void onLoaded(SaveMode saveMode);
    }

    /**
     * In SaveModeDataSourceImpl, onDuplicate fires instead of any write when another stored mode
     * already has the same name.
     */
    public static interface SaveCallback {
        void onDuplicate(SaveMode mode);
        void onSaved();
    }

    public static interface DeleteCallback {
        void onDeleted();
        void onError(Throwable throwable);
    }

    void saveMode(SaveMode mode, SaveCallback callback);

    void deleteMode(DeleteCallback callback, long modeId);

    public void loadMode(LoadCallback callback, long modeId);
}
