/*
 * Presenter provider that keeps one SettingsStore and makes a new ChargeRecordPresenterImpl from
 * it on each get call, so every presenter from one wrapper shares that store. The private
 * constructor means instances come only from create.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.SettingsStore;
import com.talvivia.android.solo.batteryapp.main.presenter.impl.ChargeRecordPresenterImpl;

final class ChargeRecordWrapper implements PresenterProvider {
    private final SettingsStore settingsStore;

    private ChargeRecordWrapper(SettingsStore settingsStore) {
        this.settingsStore = settingsStore;
    }

    public static PresenterProvider create(SettingsStore settingsStore) {
        return new ChargeRecordWrapper(settingsStore);
    }

    @Override
    public Presenter get() {
        return new ChargeRecordPresenterImpl(settingsStore);
    }
}
