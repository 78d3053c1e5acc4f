/*
 * Tells Dagger how to build the boost model and the presenter provider; each call creates a new
 * model, and the presenter provider only wraps the given model and settings without building a
 * presenter yet.
 */
package com.talvivia.android.solo.batteryapp.boost.di;

import com.talvivia.android.solo.batteryapp.boost.model.BoostModel;
import com.talvivia.android.solo.batteryapp.boost.model.impl.BoostModelImpl;
import com.talvivia.android.solo.batteryapp.boost.presenter.BoostPresenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;

import dagger.Module;
import dagger.Provides;

@Module
public final class BoostModule {
    @Provides
    public BoostModel provideBoostModel() {
        return new BoostModelImpl();
    }

    @Provides
    public PresenterProvider<BoostPresenter> providePresenter(BoostModel boostModel, SettingsModel settingsModel) {
        return BoostPresenterFactory.create(boostModel, settingsModel);
    }
}
