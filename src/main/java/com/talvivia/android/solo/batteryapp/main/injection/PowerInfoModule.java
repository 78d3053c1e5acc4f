/*
 * Declares the bindings for the power info screen: a TempHistory built as TempHistoryImpl, and a
 * presenter provider that is handed that history.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.TempHistory;
import com.talvivia.android.solo.batteryapp.main.data.impl.TempHistoryImpl;
import com.talvivia.android.solo.batteryapp.main.presenter.PowerInfoPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PowerInfoModule {
    @Provides
    public PresenterProvider<PowerInfoPresenter> providePresenter(TempHistory model) {
        // The wrapper keeps the TempHistory passed in and gives it to every presenter it builds
        // later.
        return PowerInfoPresenterWrapper.create(model);
    }

    @Provides
    public TempHistory provideModel() {
        // The binding is unscoped, so each request for TempHistory gets a new TempHistoryImpl.
        return new TempHistoryImpl();
    }
}
