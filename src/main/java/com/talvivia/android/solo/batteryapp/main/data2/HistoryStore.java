/*
 * Declares an empty HistoryStore type, implemented by HistoryStoreImpl.
 */
package com.talvivia.android.solo.batteryapp.main.data2;

public interface HistoryStore {
}
