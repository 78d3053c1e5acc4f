/*
 * Dagger component declaration that injects an InitializeFragment from InitializeModule bindings
 * plus an AppComponent dependency.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.main.view.impl.InitializeFragment;

import dagger.Component;

@Component(
    modules = InitializeModule.class,
    dependencies = AppComponent.class
)
public interface InitializeComponent {
  void inject(InitializeFragment fragment);
}
