/*
 * Callback for status and notification count changes pushed by ChargeController.
 */
package com.talvivia.android.lib.charging.controller;

public interface ChargeProgressListener {

    void onStatusChanged();

    void onNotifyCountChanged(int count);
}
