/*
 * Dagger component declaration that injects PhoneSavePowerActivity from PhoneSavePowerModule
 * bindings, depending on an AppComponent.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.main.view.impl.PhoneSavePowerActivity;

import dagger.Component;

@Component(
    modules = PhoneSavePowerModule.class,
    dependencies = AppComponent.class
)
public interface PhoneSavePowerComponent {
  void inject(PhoneSavePowerActivity activity);
}
