/*
 * Dagger module for the charge record brief screen: provideModel creates a new ChargeMonitorImpl
 * each call, and provideWrapper turns whichever ChargeMonitor Dagger injects into a
 * ChargeRecordBriefWrapper that builds presenters from that monitor.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.ChargeMonitor;
import com.talvivia.android.solo.batteryapp.main.data.impl.ChargeMonitorImpl;
import com.talvivia.android.solo.batteryapp.main.presenter.ChargeRecordBriefPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * charged brief
 */
@Module
public class ChargeRecordBriefModule {

    @Provides
    public ChargeMonitor provideModel() {
        return new ChargeMonitorImpl();
    }

    @Provides
    public PresenterProvider<ChargeRecordBriefPresenter> provideWrapper(ChargeMonitor chargeMonitor) {
        return ChargeRecordBriefWrapper.create(chargeMonitor);
    }

}
