package com.talvivia.android.solo.batteryapp.save.view;

import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;

/**
 * Editor of one custom save mode.
 */
public interface SaveModeView {
    void showMode(SaveMode saveMode);

    /**
     * Another stored mode already has the name of this one, so nothing was saved.
     */
    void showDuplicateName(SaveMode saveMode);

    void closePage();
}
