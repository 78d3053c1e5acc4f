/*
 * Dagger factory that supplies a NotificationHelper by calling
 * BatteryHealthChargeModule.provideModel on every get; the constructor and create only store the
 * module.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.main.data2.NotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BatteryHealthChargeModelFactory implements Factory<NotificationHelper> {
    private final BatteryHealthChargeModule module;

    public BatteryHealthChargeModelFactory(BatteryHealthChargeModule module) {
        // Checked only when assertions are enabled; a null module would otherwise fail later,
        // inside provideModel.
        assert module != null;
        this.module = module;
    }

    @Override public NotificationHelper get() {
        return provideModel();
    }

    public NotificationHelper provideModel() {
        // A null from the module throws NullPointerException with this message, so the injected
        // field never receives null.
        return Preconditions.checkNotNull(module.provideModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NotificationHelper> create(BatteryHealthChargeModule module) {
        return new BatteryHealthChargeModelFactory(module);
    }
}
