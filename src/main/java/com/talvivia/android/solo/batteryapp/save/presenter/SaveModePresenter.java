package com.talvivia.android.solo.batteryapp.save.presenter;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.save.view.SaveModeView;

/**
 * Save modes are deleted and loaded by id but saved as whole entities.
 */
public interface SaveModePresenter extends Presenter<SaveModeView> {
    void deleteSaveMode(long id);

    void loadSaveMode(long id);

    void saveSaveMode(SaveMode saveMode);
}
