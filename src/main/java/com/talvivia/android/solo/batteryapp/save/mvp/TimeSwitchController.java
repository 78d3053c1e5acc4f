/*
 * Contract for time switch work: adding a default switch, saving a switch, and loading the save
 * mode and time switch lists through TimeSwitchManager callbacks.
 */
package com.talvivia.android.solo.batteryapp.save.mvp;

import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitch;
import com.talvivia.android.solo.batteryapp.save.mvp.impl.TimeSwitchManager;

public interface TimeSwitchController {

    void addDefaultTimeSwitch();

    void loadSaveModes(TimeSwitchManager.SaveModeListCallback saveCallback);

    void saveSwitch(TimeSwitch timeSwitch);

    void loadTimeSwitches(TimeSwitchManager.TimeSwitchListCallback loadCallback);
}
