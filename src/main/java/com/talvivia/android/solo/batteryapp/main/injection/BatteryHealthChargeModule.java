/*
 * Declares the bindings for the battery-health charge screen: a NotificationHelper built as
 * NotificationHelperImpl, and a presenter provider that is handed that helper.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.NotificationHelper;
import com.talvivia.android.solo.batteryapp.main.data.impl.NotificationHelperImpl;
import com.talvivia.android.solo.batteryapp.main.presenter.BatteryHealthChargePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class BatteryHealthChargeModule {
    @Provides
    public PresenterProvider<BatteryHealthChargePresenter> providePresenter(
            NotificationHelper model) {
        // The helper Dagger passes in is kept by the wrapper and shared by every presenter it
        // later builds.
        return BatteryHealthChargePresenterWrapper.create(model);
    }

    @Provides
    public NotificationHelper provideModel() {
        // The binding is unscoped, so each request for NotificationHelper gets a fresh
        // NotificationHelperImpl.
        return new NotificationHelperImpl();
    }
}
