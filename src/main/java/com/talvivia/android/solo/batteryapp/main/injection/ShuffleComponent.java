/*
 * Dagger component that combines ShuffleModule with the bindings AppComponent exposes; an
 * AppComponent instance is needed to build it.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.main.view.impl.ShuffleActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class,
        modules = ShuffleModule.class
)
public interface ShuffleComponent {
    /**
     * Sets the activity's injected members; call it before the activity uses them.
     */
    void inject(ShuffleActivity activity);
}
