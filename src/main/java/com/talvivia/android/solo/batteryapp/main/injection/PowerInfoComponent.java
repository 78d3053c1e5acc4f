/*
 * Dagger component that combines PowerInfoModule with the bindings AppComponent exposes; an
 * AppComponent instance must be supplied when it is built.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.main.view.impl.PowerInfoActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class,
        modules = PowerInfoModule.class)

public interface PowerInfoComponent {
    /**
     * Fills the activity's injected members; until this runs they stay unset.
     */
    void inject(PowerInfoActivity activity);
}
