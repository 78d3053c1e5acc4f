/*
 * Bindings for the main screen: the repository is a new MainCardRepositoryImpl built from a
 * Context and a BatterySettings, and the presenter binding wraps a repository and a SettingsModel
 * in a MainPresenterProvider.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.main.data2.MainCardRepository;
import com.talvivia.android.solo.batteryapp.main.data.impl.MainCardRepositoryImpl;
import com.talvivia.android.solo.batteryapp.main.presenter.MainPresenter;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;

import dagger.Module;
import dagger.Provides;

@Module
public final class MainModule2 {
    @Provides
    public MainCardRepository provideMainModel(Context context, BatterySettings settings) {
        return new MainCardRepositoryImpl(context, settings);
    }

    @Provides
    public PresenterProvider<MainPresenter> provideMainPresenter(
            MainCardRepository model, SettingsModel settings) {
        return MainPresenterProvider.create(model, settings);
    }
}
