/*
 * Declares the Dagger component for LowPowerActivity. It depends on AppComponent for shared
 * objects, takes its bindings from LowPowerModule, and exposes one inject method.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.save.view.impl.LowPowerActivity;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {LowPowerModule.class})
public interface LowPowerComponent {
  void inject(LowPowerActivity activity);
}
