/*
 * Dagger component that builds from AboutModule2 and the AppComponent dependency and fills
 * AboutActivity's injected members through inject.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.main.view.impl.AboutActivity;

import dagger.Component;

/**
 * about component
 */

@Component(
        modules = AboutModule2.class,
        dependencies = AppComponent.class
)
public interface AboutComponent {

    void inject(AboutActivity aboutActivity);
}
