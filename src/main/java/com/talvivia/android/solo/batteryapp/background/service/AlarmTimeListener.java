package com.talvivia.android.solo.batteryapp.background.service;

/**
 * 触发时间监听
 */

public interface AlarmTimeListener {
    /**
     * Called by the presenter when the mode scheduler reports the id of the mode now in force.
     */
    void onModeReady(long modeId);
}
