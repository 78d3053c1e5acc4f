/*
 * Receives the loaded save modes; showModes carries the whole list at once.
 */
package com.talvivia.android.solo.batteryapp.save.view;

import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;

import java.util.List;

/**
 * List of save modes.
 */
public interface ModeSettingView {
    void showModes(List<SaveMode> saveModes);
}
