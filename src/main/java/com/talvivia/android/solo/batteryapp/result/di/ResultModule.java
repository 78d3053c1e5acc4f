/*
 * Dagger module with two bindings for the result screen. One is a GuideFactoryImpl built from the
 * context and the battery settings, and the other is a presenter provider that wraps that factory.
 */
package com.talvivia.android.solo.batteryapp.result.di;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.result.delegate.GuideDelegate;
import com.talvivia.android.solo.batteryapp.result.guide.GuideFactory;
import com.talvivia.android.solo.batteryapp.result.guide.impl.GuideFactoryImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class ResultModule {
    @Provides
    public GuideFactory provideResultModel(Context context, BatterySettings batterySettings) {
        return new GuideFactoryImpl(context, batterySettings);
    }

    @Provides
    public PresenterProvider<GuideDelegate> providePresenter(GuideFactory model) {
        // The provider keeps this model and hands it to each presenter it creates.
        return ResultPresenterProvider.create(model);
    }
}
