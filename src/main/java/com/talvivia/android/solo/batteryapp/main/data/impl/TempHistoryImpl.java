/*
 * Implements the TempHistory interface with an empty class body.
 */
package com.talvivia.android.solo.batteryapp.main.data.impl;

import com.talvivia.android.solo.batteryapp.main.data2.TempHistory;

public class TempHistoryImpl implements TempHistory {
}
