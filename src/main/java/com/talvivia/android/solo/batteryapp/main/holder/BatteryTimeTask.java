package com.talvivia.android.solo.batteryapp.main.holder;

import com.talvivia.android.solo.batteryapp.background.service.impl.BatteryStatisticsService;

/**
 * Runnable that fills the holder's usage from the current battery snapshot on every run. It keeps
 * a strong reference to the holder.
 */
final class BatteryTimeTask implements Runnable {

    private final BatteryTimeHolder holder;

    private BatteryTimeTask(BatteryTimeHolder holder) {
        this.holder = holder;
    }

    public static Runnable create(BatteryTimeHolder holder) {
        return new BatteryTimeTask(holder);
    }

    @Override
    public void run() {
        holder.updateUsage(BatteryStatisticsService.getBatteryInfo());
    }
}
