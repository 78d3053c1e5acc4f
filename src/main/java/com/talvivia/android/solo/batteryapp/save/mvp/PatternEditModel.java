package com.talvivia.android.solo.batteryapp.save.mvp;

import com.talvivia.android.solo.batteryapp.save.model.StringTriple;
import com.talvivia.android.solo.batteryapp.save.mvp.impl.TimeSwitchStore;

import java.util.List;

public interface PatternEditModel {
    /**
     * Callback and result types come from TimeSwitchStore, which is the implementation
     * PowerSaveModule2 provides for this interface.
     */
    void bind(TimeSwitchStore.SaveModeCallback callback);
    void saveModes(List<StringTriple> modeItems, long modeID, TimeSwitchStore.BooleanCallback callback);
    void reorderModes(List<StringTriple> modeItems, TimeSwitchStore.BooleanCallback callback, int mode);
    void selectMode(long mode);
}
