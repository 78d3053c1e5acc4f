/*
 * Implements the AdTracker interface with an empty class body.
 */
package com.talvivia.android.solo.batteryapp.main.data.impl;

import com.talvivia.android.solo.batteryapp.main.data2.AdTracker;

public class AdTrackerImpl implements AdTracker {
}
