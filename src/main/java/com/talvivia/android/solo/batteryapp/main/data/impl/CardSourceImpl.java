/*
 * Implements CardSource with an empty body; BatteryMainModule instantiates it.
 */
package com.talvivia.android.solo.batteryapp.main.data.impl;

import com.talvivia.android.solo.batteryapp.main.data2.CardSource;

public class CardSourceImpl implements CardSource {
}
