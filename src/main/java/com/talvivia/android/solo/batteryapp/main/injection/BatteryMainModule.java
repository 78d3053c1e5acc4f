/*
 * Dagger module that supplies a new CardSourceImpl for each CardSource request. It also supplies a
 * PresenterProvider whose every get() builds a fresh BatteryStatusPresenterImpl around the
 * CardSource it was given.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.CardSource;
import com.talvivia.android.solo.batteryapp.main.data.impl.CardSourceImpl;
import com.talvivia.android.solo.batteryapp.main.presenter.BatteryStatusPresenter;
import com.talvivia.android.solo.batteryapp.main.presenter.impl.BatteryStatusPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class BatteryMainModule {

    @Provides
    public CardSource provideCardSource() {
        return new CardSourceImpl();
    }

    @Provides
    public PresenterProvider<BatteryStatusPresenter> provideStatusPresenter(final CardSource cardSource) {
        // The single cardSource captured by this anonymous provider is shared by every presenter
        // that its get() creates.
        return new PresenterProvider<BatteryStatusPresenter>() {
            @Override
            public BatteryStatusPresenter get() {
                return new BatteryStatusPresenterImpl(cardSource);
            }
        };
    }
}
