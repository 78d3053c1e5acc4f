package com.talvivia.android.solo.batteryapp.save.mvp;

import com.talvivia.android.solo.batteryapp.save.mvp.impl.DefaultTimeSwitchLoader;

public interface SaveModeEditor {

    void reset();

    /**
     * The callback type is nested in DefaultTimeSwitchLoader, which ties this interface to that
     * class.
     */
    void setCallback(DefaultTimeSwitchLoader.TimeSwitchListCallback callback);
}
