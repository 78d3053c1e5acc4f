/*
 * Implements the ShareHelper interface with an empty class body.
 */
package com.talvivia.android.solo.batteryapp.main.data.impl;

import com.talvivia.android.solo.batteryapp.main.data2.ShareHelper;

public class ShareHelperImpl implements ShareHelper {
}
