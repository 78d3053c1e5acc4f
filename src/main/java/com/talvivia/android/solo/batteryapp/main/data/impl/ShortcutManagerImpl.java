/*
 * Implements ShortcutManager with an empty body and an @Inject constructor that Dagger can call.
 */
package com.talvivia.android.solo.batteryapp.main.data.impl;

import com.talvivia.android.solo.batteryapp.main.data2.ShortcutManager;

import javax.inject.Inject;

public final class ShortcutManagerImpl implements ShortcutManager {

    @Inject
    public ShortcutManagerImpl() {
    }
}
