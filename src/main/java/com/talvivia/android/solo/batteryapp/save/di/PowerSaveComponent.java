/*
 * Dagger component that injects a PowerSaveActivity, drawing on PowerSaveModule's bindings and on
 * AppComponent as a component dependency.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.save.view.impl.PowerSaveActivity;

import dagger.Component;

@Component(
        dependencies = AppComponent.class,
        modules = PowerSaveModule.class
)
public interface PowerSaveComponent {
    void inject(PowerSaveActivity saveActivity);
}
