/*
 * Contract for adding a default time switch and loading the time switch list, which is delivered
 * through DefaultTimeSwitchLoader's callback.
 */
package com.talvivia.android.solo.batteryapp.save.mvp;

import com.talvivia.android.solo.batteryapp.save.mvp.impl.DefaultTimeSwitchLoader;

public interface SaveModeEditor {

    void addDefaultTimeSwitch();

    void loadTimeSwitches(DefaultTimeSwitchLoader.TimeSwitchListCallback callback);
}
