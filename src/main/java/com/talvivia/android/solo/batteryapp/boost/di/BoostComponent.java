/*
 * Declares the Dagger component that fills the injected fields of both boost screens, drawing
 * shared objects from the app-wide component and from the boost and settings modules.
 */
package com.talvivia.android.solo.batteryapp.boost.di;

import com.talvivia.android.solo.batteryapp.boost.view.impl.BoostActivity;
import com.talvivia.android.solo.batteryapp.boost.view.impl.BoostBarActivity;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.settings.di.SettingsModule;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {BoostModule.class, SettingsModule.class})
public interface BoostComponent {
    void inject(BoostActivity activity);

    void inject(BoostBarActivity activity);
}
