package com.talvivia.android.solo.batteryapp.save.view;

import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;

import java.util.List;

/**
 * Editor of one time switch: the modes to pick from, a message, and leaving the page.
 */
public interface PatternEditView {
    void closePage();

    void showToast(String text);

    void showModes(List<SaveMode> saveModes);
}
