/*
 * Dagger component that injects a TimeSwitchListActivity, using TimeSwitchListModule for its own
 * bindings and AppComponent as a dependency component.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.save.view.impl.TimeSwitchListActivity;

import dagger.Component;

@Component(
        dependencies = AppComponent.class,
        modules = TimeSwitchListModule.class
)
public interface TimeSwitchListComponent {
        void inject(TimeSwitchListActivity batteryActivity);
}
