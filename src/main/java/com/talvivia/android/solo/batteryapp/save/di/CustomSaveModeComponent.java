/*
 * Dagger component that injects a CustomSaveModeActivity from SaveModeModule's bindings, plus
 * whatever AppComponent exposes as a dependency.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.save.view.impl.CustomSaveModeActivity;

import dagger.Component;

@Component(
        dependencies = AppComponent.class,
        modules = SaveModeModule.class
)
public interface CustomSaveModeComponent {
    void inject(CustomSaveModeActivity customSaveModeActivity);
}
