/*
 * Dagger component for the power-save pattern edit activity. It is built from PowerSaveModule2,
 * draws further bindings from AppComponent, and inject fills that activity's injected members.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.save.view.impl.PowerSavePatternEditActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {PowerSaveModule2.class})
public interface SaveModeComponent {
    void inject(PowerSavePatternEditActivity activity);
}
