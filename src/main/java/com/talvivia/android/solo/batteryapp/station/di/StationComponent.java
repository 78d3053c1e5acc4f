/*
 * Declares the injector for the station screen, with bindings from StationModule and the context
 * exposed by AppComponent; DaggerStationComponent implements it.
 */
package com.talvivia.android.solo.batteryapp.station.di;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.station.view.impl.StationActivity;

import dagger.Component;

@Component(modules = StationModule.class, dependencies = AppComponent.class)
public interface StationComponent {
  void inject(StationActivity activity);
}
