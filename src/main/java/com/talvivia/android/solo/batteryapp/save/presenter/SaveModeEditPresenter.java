package com.talvivia.android.solo.batteryapp.save.presenter;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.save.view.ModeSettingView;

/**
 * Loads every save mode, applies a whole entity, and selects a mode by id.
 */
public interface SaveModeEditPresenter extends Presenter<ModeSettingView>{

    void loadSaveModes();

    void applySaveMode(SaveMode saveMode);

    void selectSaveMode(long id);

}
