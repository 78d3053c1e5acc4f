/*
 * Dagger component built from MainModule and the AppComponent dependency; its inject method fills
 * the injected members of ChargingCalendarActivity.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.main.view.impl.ChargingCalendarActivity;

import dagger.Component;

/**
 * ChargingCalendarActivity
 */
@Component(
        modules = MainModule.class,
        dependencies = AppComponent.class
)
public interface ChargingCalendarComponent {

    void inject(ChargingCalendarActivity chargingCalendarActivity);
}
