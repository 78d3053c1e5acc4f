/*
 * Dagger module for the charge speed screen: provideModel builds a new ConfigLoaderImpl from the
 * injected Context and BatterySettings, and provideWrapper pairs a ConfigLoader with a
 * ChargingDailyRepository in a ChargeSpeedWrapper that makes presenters from both.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.main.data2.ChargingDailyRepository;
import com.talvivia.android.solo.batteryapp.main.data2.ConfigLoader;
import com.talvivia.android.solo.batteryapp.main.data.impl.ConfigLoaderImpl;
import com.talvivia.android.solo.batteryapp.main.presenter.ChargeSpeedPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * charge speed
 */
@Module
public final class ChargeSpeedModule {


    public ChargeSpeedModule() {
    }

    /**
     * This module binds neither Context, BatterySettings nor ChargingDailyRepository, so any
     * component installing it must obtain them from another module or a dependency.
     */
    @Provides
    public ConfigLoader provideModel(Context context,
                                     BatterySettings batterySettings) {
        return new ConfigLoaderImpl(context, batterySettings);
    }

    @Provides
    public PresenterProvider<ChargeSpeedPresenter> provideWrapper(ConfigLoader configLoader,
                                                                  ChargingDailyRepository chargingRepository) {
        return ChargeSpeedWrapper.create(configLoader, chargingRepository);
    }

}
