/*
 * Implements HistoryStore with an empty body and an @Inject constructor that Dagger can call.
 */
package com.talvivia.android.solo.batteryapp.main.data.impl;

import com.talvivia.android.solo.batteryapp.main.data2.HistoryStore;

import javax.inject.Inject;

public final class HistoryStoreImpl implements HistoryStore {

    @Inject
    public HistoryStoreImpl() {
    }
}
