/*
 * Dagger module for the time-switch list screen. TimeSwitchController is bound to a new
 * TimeSwitchManager, and that controller is wrapped in a TimeSwitchListValueSource, so the
 * presenter is built only when the provider's get() is called.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.save.presenter.TimeSwitchPresenter;
import com.talvivia.android.solo.batteryapp.save.mvp.TimeSwitchController;
import com.talvivia.android.solo.batteryapp.save.mvp.impl.TimeSwitchManager;

import dagger.Module;
import dagger.Provides;

@Module
public final class TimeSwitchListModule {

    @Provides
    public TimeSwitchController provideTimeSwitchListRepository() {
        return new TimeSwitchManager();
    }

    /**
     * Dagger fills the controller argument from provideTimeSwitchListRepository.
     */
    @Provides
    public PresenterProvider<TimeSwitchPresenter> provideTimeSwitchListPresenter(TimeSwitchController repository) {
        return TimeSwitchListValueSource.create(repository);
    }
}
