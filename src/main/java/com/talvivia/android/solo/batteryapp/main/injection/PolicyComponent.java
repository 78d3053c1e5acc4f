/*
 * Dagger component that combines PolicyModule with the bindings AppComponent exposes; an
 * AppComponent instance is required to build it.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.main.view.impl.PolicyActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class,
        modules = PolicyModule.class)

public interface PolicyComponent {
    /**
     * Sets the activity's injected members; call it before using them.
     */
    void inject(PolicyActivity activity);
}
