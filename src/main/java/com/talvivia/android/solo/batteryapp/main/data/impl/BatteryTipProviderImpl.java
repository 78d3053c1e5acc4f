/*
 * Implements the BatteryTipProvider interface with an empty class body.
 */
package com.talvivia.android.solo.batteryapp.main.data.impl;

import com.talvivia.android.solo.batteryapp.main.data2.BatteryTipProvider;

public class BatteryTipProviderImpl implements BatteryTipProvider {
}
