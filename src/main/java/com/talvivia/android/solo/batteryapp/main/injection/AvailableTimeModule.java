/*
 * Declares the bindings for the available-time screen: an AdTracker built as AdTrackerImpl, and a
 * presenter provider that is handed that tracker.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.AdTracker;
import com.talvivia.android.solo.batteryapp.main.data.impl.AdTrackerImpl;
import com.talvivia.android.solo.batteryapp.main.presenter.AvailableTimePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class AvailableTimeModule {
    @Provides
    public PresenterProvider<AvailableTimePresenter> providePresenter(AdTracker model) {
        // Dagger passes in the AdTracker from provideModel; the returned provider builds
        // presenters from it later, on demand.
        return AvailableTimePresenterWrapper.create(model);
    }

    @Provides
    public AdTracker provideModel() {
        // The binding is unscoped, so each request for AdTracker gets a fresh AdTrackerImpl.
        return new AdTrackerImpl();
    }
}
