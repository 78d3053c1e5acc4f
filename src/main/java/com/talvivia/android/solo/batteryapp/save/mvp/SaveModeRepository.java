/*
 * Read access to stored save modes: the whole list through a callback, and one default mode
 * returned directly.
 */
package com.talvivia.android.solo.batteryapp.save.mvp;

import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;

import java.util.List;

public interface SaveModeRepository {
    public static interface ModeListCallback {
        void onModeListLoaded(List<SaveMode> modes);
    }

    /**
     * load all available modes
     */
    void loadModes(ModeListCallback callback);

    SaveMode getDefaultMode();
}
