/*
 * Dagger component that injects BatteryTempActivity, using AppComponent as a dependency and
 * ChargeRecordModule for its bindings.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.main.view.impl.BatteryTempActivity;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = ChargeRecordModule.class)
public interface BatteryTempComponent {

  void inject(BatteryTempActivity activity);
}
