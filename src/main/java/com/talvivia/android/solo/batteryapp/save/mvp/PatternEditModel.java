/*
 * Operations behind the pattern edit screen: loading the save modes to choose from, and inserting,
 * updating or deleting a time switch built from the edited items, with results delivered through
 * TimeSwitchStore callbacks.
 */
package com.talvivia.android.solo.batteryapp.save.mvp;

import com.talvivia.android.solo.batteryapp.save.model.StringTriple;
import com.talvivia.android.solo.batteryapp.save.mvp.impl.TimeSwitchStore;

import java.util.List;

public interface PatternEditModel {
    void loadSaveModes(TimeSwitchStore.SaveModeCallback callback);
    void updateTimeSwitch(List<StringTriple> modeItems, long timeSwitchId, TimeSwitchStore.BooleanCallback callback);
    void insertTimeSwitch(List<StringTriple> modeItems, TimeSwitchStore.BooleanCallback callback, int presentMode);
    void deleteTimeSwitch(long id);
}
