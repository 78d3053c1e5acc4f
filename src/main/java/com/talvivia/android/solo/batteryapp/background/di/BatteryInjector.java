package com.talvivia.android.solo.batteryapp.background.di;

import com.talvivia.android.solo.batteryapp.background.service.impl.BatteryStatisticsService;

/**
 * What BatteryComponent's builder hands back: injects the battery statistics service.
 */
public interface BatteryInjector {

    void inject(BatteryStatisticsService statisticsService);
}
