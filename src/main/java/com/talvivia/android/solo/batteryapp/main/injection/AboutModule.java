/*
 * Dagger module for the about screen. provideModel returns a fresh BatteryTipProviderImpl per
 * call, and provideWrapper wraps the injected BatteryTipProvider in an AboutWrapper that later
 * creates presenters from it.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.BatteryTipProvider;
import com.talvivia.android.solo.batteryapp.main.data.impl.BatteryTipProviderImpl;
import com.talvivia.android.solo.batteryapp.main.presenter.AboutPresenter2;

import dagger.Module;
import dagger.Provides;

/**
 * about module
 */
@Module
public class AboutModule {

    @Provides
    public BatteryTipProvider provideModel() {
        return new BatteryTipProviderImpl();
    }


    @Provides
    public PresenterProvider<AboutPresenter2> provideWrapper(BatteryTipProvider batteryTipProvider) {
        return AboutWrapper.create(batteryTipProvider);
    }

}
