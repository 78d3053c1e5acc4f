package com.talvivia.android.solo.batteryapp.save.view;

import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitch;

import java.util.List;

/**
 * Smart-switch page: it only needs the stored time switches to mark the timed row.
 */
public interface TimeSwitchView {
    void showSwitches(List<TimeSwitch> timeSwitches);
}
