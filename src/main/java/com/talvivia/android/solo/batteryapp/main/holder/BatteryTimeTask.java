package com.talvivia.android.solo.batteryapp.main.holder;

/**
 * Runnable that calls holder.updateBatteryTime() on every run. It keeps a strong reference to the
 * holder.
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
        holder.updateBatteryTime();
    }
}
