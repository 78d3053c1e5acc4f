package com.talvivia.android.lib.charging.controller;

/**
 * What the app does for the charging lock screen: ChargeController forwards the screen's clicks
 * to it and reads the labels and the badge count from it.
 */
public interface ChargeService {

    void onAdClick();

    void onCameraClick();

    /**
     * The bell was tapped.
     */
    void onNotifyClick();

    void onOptimizeClick();

    void onTempClick();

    void onModeClick();

    /**
     * Whether the notification cleaner is on, so the bell's badge shows its count.
     */
    boolean isNotifyEnabled();

    String getSaveModeName();

    /**
     * The text of the temperature label.
     */
    String getRemainingTimeText();

    String getOptimizeStatus();

    /**
     * The number shown on the bell's badge.
     */
    int getNotifyCount();
}
