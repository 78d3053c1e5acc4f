/*
 * Dagger component declaration that injects MainActivity, combining MainModule2 and SettingsModule
 * bindings with an AppComponent dependency for shared values.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.main.view.impl.MainActivity;
import com.talvivia.android.solo.batteryapp.settings.di.SettingsModule;

import dagger.Component;

@Component(
    modules = {MainModule2.class, SettingsModule.class},
    dependencies = AppComponent.class
)
public interface MainComponent {
  void inject(MainActivity activity);
}
