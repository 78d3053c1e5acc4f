/*
 * Dagger module for the time-switch screen. It binds SaveModeEditor to a new
 * DefaultTimeSwitchLoader and exposes a PresenterProvider<BatteryPresenter> that creates
 * TimeSwitchPresenterImpl objects over that editor.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.save.presenter.BatteryPresenter;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeEditor;
import com.talvivia.android.solo.batteryapp.save.mvp.impl.DefaultTimeSwitchLoader;

import dagger.Module;
import dagger.Provides;

@Module
public final class TimeSwitchModule {

    @Provides
    public SaveModeEditor provideTimeSwitchRepository() {
        return new DefaultTimeSwitchLoader();
    }

    /**
     * Dagger fills the editor argument from provideTimeSwitchRepository.
     */
    @Provides
    public PresenterProvider<BatteryPresenter> provideTimeSwitchPresenter(SaveModeEditor repository) {
        return TimeSwitchValueSource.create(repository);
    }
}
