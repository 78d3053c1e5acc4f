/*
 * Dagger component combining ChargeSpeedModule and MainModule with the AppComponent dependency to
 * fill the injected members of ChargeSpeedActivity via inject.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.main.view.impl.ChargeSpeedActivity;

import dagger.Component;

/**
 * charge speed
 */

@Component(
        modules = {ChargeSpeedModule.class, MainModule.class},
        dependencies = AppComponent.class
)
public interface ChargeSpeedComponent {

    void inject(ChargeSpeedActivity chargeSpeedActivity);

}
