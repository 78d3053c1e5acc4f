/*
 * Declares the injector for PowerProtectActivity, assembled from PowerProtectModule and
 * SettingsModule plus what AppComponent exposes; DaggerPowerProtectComponent implements it and
 * requires that AppComponent.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.di;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.powerprotect.view.impl.PowerProtectActivity;
import com.talvivia.android.solo.batteryapp.settings.di.SettingsModule;

import dagger.Component;

@Component(modules = {PowerProtectModule.class, SettingsModule.class},
        dependencies = AppComponent.class)
public interface PowerProtectComponent {
  void inject(PowerProtectActivity activity);
}
