/*
 * Singleton-scoped Dagger component built from AppModule that exposes the application Context and
 * the shared BatterySettings.
 */
package com.talvivia.android.solo.batteryapp.common.base.b;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {

    Context getContext();

    BatterySettings getBatterySettings();

}
