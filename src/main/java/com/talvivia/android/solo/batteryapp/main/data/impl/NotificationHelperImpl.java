/*
 * Implements the NotificationHelper interface with an empty class body.
 */
package com.talvivia.android.solo.batteryapp.main.data.impl;

import com.talvivia.android.solo.batteryapp.main.data2.NotificationHelper;

public class NotificationHelperImpl implements NotificationHelper {
}
