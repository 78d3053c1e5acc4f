/*
 * Holds the settings bindings. SettingsModelImpl is bound as SettingsModel from a Context and a
 * BatterySettings, and the presenter provider is built around that model. No method here keeps any
 * state.
 */
package com.talvivia.android.solo.batteryapp.settings.di;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;
import com.talvivia.android.solo.batteryapp.settings.model.impl.SettingsModelImpl;
import com.talvivia.android.solo.batteryapp.settings.presenter.SettingsPresenter;

import dagger.Provides;

@dagger.Module
public final class SettingsModule {

    @Provides
    public SettingsModel provideSettingsModel(Context context, BatterySettings utils) {
        // Returns a new model on every call; both arguments go straight to the constructor.
        return new SettingsModelImpl(context, utils);
    }

    @Provides
    public PresenterProvider<SettingsPresenter> providePresenterProvider(SettingsModel model) {
        // The returned provider holds this model and gives it to each presenter it creates.
        return SettingsPresenterProvider.create(model);
    }
}
