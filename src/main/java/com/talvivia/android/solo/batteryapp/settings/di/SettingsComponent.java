/*
 * Declares the settings component, which depends on AppComponent, uses SettingsModule, and injects
 * a SettingsActivity.
 */
package com.talvivia.android.solo.batteryapp.settings.di;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.settings.view.impl.SettingsActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class,
        modules = {SettingsModule.class})
public interface SettingsComponent {
    void inject(SettingsActivity activity);
}
