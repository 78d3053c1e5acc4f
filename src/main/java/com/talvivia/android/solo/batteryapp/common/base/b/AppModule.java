/*
 * Dagger module that hands the one application object to the graph, both under its own type and as
 * a plain Context.
 */
package com.talvivia.android.solo.batteryapp.common.base.b;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the application, which is also the app-wide Context.
 */
@Module
public class AppModule {
    private final SoloBatteryApplication application;

    public AppModule(SoloBatteryApplication application) {
        this.application = application;
    }

    /**
     * Singleton scope here only matches the component. Each call already returns the same stored
     * object.
     */
    @Provides
    @Singleton
    public SoloBatteryApplication provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        // The same object as provideApplication, given to classes that need only a Context.
        return application;
    }

}
