/*
 * Dagger component that injects ResultFragment, using bindings from ResultModule and from the
 * AppComponent it depends on.
 */
package com.talvivia.android.solo.batteryapp.result.di;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.result.view.ResultFragment;

import dagger.Component;

@Component(modules = {ResultModule.class}, dependencies = AppComponent.class)
public interface ResultComponent {
    void inject(ResultFragment fragment);
}
