package com.talvivia.android.solo.batteryapp.save.view;

import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitch;

import java.util.List;

/**
 * List of time switches, and the editor for one of them.
 */
public interface TimeSwitchListView {
    void showTimeSwitches(List<TimeSwitch> timeSwitches);

    void openEditor(TimeSwitch timeSwitch);
}
