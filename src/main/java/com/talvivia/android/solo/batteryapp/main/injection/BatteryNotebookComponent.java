/*
 * Dagger component that combines BatteryNotebookModule with the bindings AppComponent exposes; an
 * AppComponent instance must be given to build it.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.main.view.impl.BatteryNotebookActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class,
        modules = BatteryNotebookModule.class)

public interface BatteryNotebookComponent {
    /**
     * Fills the activity's injected members; they are unset until this has run.
     */
    void inject(BatteryNotebookActivity activity);

}
