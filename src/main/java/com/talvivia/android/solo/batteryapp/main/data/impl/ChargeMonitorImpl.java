/*
 * Implements the ChargeMonitor interface with an empty class body.
 */
package com.talvivia.android.solo.batteryapp.main.data.impl;

import com.talvivia.android.solo.batteryapp.main.data2.ChargeMonitor;

public class ChargeMonitorImpl implements ChargeMonitor {
}
