/*
 * Supplies the charging-calendar dependencies: a new repository per call, and a presenter provider
 * bound to whichever repository it is given.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.ChargingDailyRepository;
import com.talvivia.android.solo.batteryapp.main.data.impl.ChargingDailyRepositoryImpl;
import com.talvivia.android.solo.batteryapp.main.presenter.ChargingCalendarPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {
    @Provides
    public ChargingDailyRepository provideModel() {
        return new ChargingDailyRepositoryImpl();
    }

    /**
     * The given repository is captured by ModelPresenterFactory, so every presenter that provider
     * creates shares this one repository.
     */
    @Provides
    public PresenterProvider<ChargingCalendarPresenter> providePresenter(ChargingDailyRepository repository) {
        return ModelPresenterFactory.create(repository);
    }
}
