/*
 * Starts BatteryService on any broadcast this receiver gets, through startIfNotRunning, which
 * checks whether the service already runs and whether the lock-battery preference is on.
 */
package com.talvivia.android.lib.charging.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BatteryBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BatteryService.startIfNotRunning(context);
    }
}
