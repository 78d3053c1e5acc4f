/*
 * Dagger component that injects a TimeSwitchFragment from TimeSwitchModule's bindings, with
 * AppComponent supplying any dependencies it exposes.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.save.view.impl.TimeSwitchFragment;

import dagger.Component;

@Component(
        dependencies = AppComponent.class,
        modules = TimeSwitchModule.class
)
public interface TimeSwitchComponent {
    void inject(TimeSwitchFragment timeSwitchFragment);
}
