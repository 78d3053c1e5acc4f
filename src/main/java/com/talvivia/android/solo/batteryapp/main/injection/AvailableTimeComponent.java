/*
 * Dagger component that combines AvailableTimeModule with the bindings AppComponent exposes; an
 * AppComponent instance must be supplied when the component is built.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.main.view.impl.AvailableTimeFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class,
        modules = AvailableTimeModule.class)
public interface AvailableTimeComponent {
    /**
     * Fills the fragment's injected members, so it must run before the fragment uses them.
     */
    void inject(AvailableTimeFragment fragment);
}
