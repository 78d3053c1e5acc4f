/*
 * Dagger component that injects BatteryStatusFragment, drawing on AppComponent as a dependency and
 * on BatteryMainModule for its bindings.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.main.view.impl.BatteryStatusFragment;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = BatteryMainModule.class)
public interface BatteryStatusComponent {

    void inject(BatteryStatusFragment fragment);
}
