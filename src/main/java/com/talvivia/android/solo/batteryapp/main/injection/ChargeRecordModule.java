/*
 * Dagger module that supplies a new SettingsStoreImpl per provideModel call, and a presenter
 * provider, typed for BatteryTempPresenter, whose ChargeRecordWrapper builds
 * ChargeRecordPresenterImpl objects from the injected SettingsStore.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.SettingsStore;
import com.talvivia.android.solo.batteryapp.main.data.impl.SettingsStoreImpl;
import com.talvivia.android.solo.batteryapp.main.presenter.BatteryTempPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * module
 */
@Module
public final class ChargeRecordModule {

    @Provides
    public SettingsStore provideModel() {
        return new SettingsStoreImpl();
    }

    @Provides
    public PresenterProvider<BatteryTempPresenter> provideWrapper(SettingsStore settingsStore) {
        return ChargeRecordWrapper.create(settingsStore);
    }
}
