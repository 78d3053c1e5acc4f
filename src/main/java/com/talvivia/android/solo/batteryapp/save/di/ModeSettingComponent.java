/*
 * Declares the Dagger component for ModeSettingFragment. It draws shared objects from AppComponent
 * and bindings from ModeSettingModule and SettingsModule, and exposes one inject method.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.save.view.impl.ModeSettingFragment;
import com.talvivia.android.solo.batteryapp.settings.di.SettingsModule;

import dagger.Component;

@Component(dependencies = {AppComponent.class},
    modules = {ModeSettingModule.class, SettingsModule.class})
public interface ModeSettingComponent {
  void inject(ModeSettingFragment fragment);
}
