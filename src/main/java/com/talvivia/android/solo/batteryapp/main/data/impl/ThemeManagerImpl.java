/*
 * Implements ThemeManager with an empty body and an @Inject constructor for Dagger.
 */
package com.talvivia.android.solo.batteryapp.main.data.impl;

import com.talvivia.android.solo.batteryapp.main.data2.ThemeManager;

import javax.inject.Inject;

public final class ThemeManagerImpl implements ThemeManager {

    @Inject
    public ThemeManagerImpl() {
    }
}
