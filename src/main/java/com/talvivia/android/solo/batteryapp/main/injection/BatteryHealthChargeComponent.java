/*
 * Dagger component that combines BatteryHealthChargeModule with the bindings AppComponent exposes;
 * an AppComponent instance is needed to build it.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.main.view.impl.BatteryHealthChargeActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class,
        modules = BatteryHealthChargeModule.class
)
public interface BatteryHealthChargeComponent {
    /**
     * Sets the activity's injected members; call it before the activity relies on them.
     */
    void inject(BatteryHealthChargeActivity activity);
}
