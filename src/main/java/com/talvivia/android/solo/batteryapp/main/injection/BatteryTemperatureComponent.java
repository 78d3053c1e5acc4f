/*
 * Dagger component that injects BatteryTemperatureActivity, using AppComponent as a dependency and
 * AboutModule for its bindings.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.main.view.impl.BatteryTemperatureActivity;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = AboutModule.class)
public interface BatteryTemperatureComponent {

    void inject(BatteryTemperatureActivity activity);
}
