/*
 * Presenter provider that stores one ConfigLoader and one ChargingDailyRepository and returns a
 * new ChargeSpeedPresenterImpl built on both with every get call. All presenters from the same
 * wrapper therefore share those two objects. Instances come only from create, because the
 * constructor is private.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.ChargingDailyRepository;
import com.talvivia.android.solo.batteryapp.main.data2.ConfigLoader;
import com.talvivia.android.solo.batteryapp.main.presenter.impl.ChargeSpeedPresenterImpl;

final class ChargeSpeedWrapper implements PresenterProvider {

    /**
     * Held for the wrapper's lifetime and handed to each presenter it builds.
     */
    private final ConfigLoader configLoader;
    private final ChargingDailyRepository chargingRepository;

    private ChargeSpeedWrapper(ConfigLoader configLoader,
                               ChargingDailyRepository chargingRepository) {
        this.configLoader = configLoader;
        this.chargingRepository = chargingRepository;
    }

    public static PresenterProvider create(ConfigLoader configLoader, ChargingDailyRepository chargingRepository) {
        return new ChargeSpeedWrapper(configLoader, chargingRepository);
    }

    @Override
    public Presenter get() {
        return new ChargeSpeedPresenterImpl(configLoader, chargingRepository);
    }
}
