/*
 * Counts one day's charges for the charge speed screen: loadChargeTimes fetches the records of the
 * day starting at dayStartTime, ChargeTimesCounter splits them into normal and safe counts, and
 * the strings go to the attached ChargeSpeedView.
 */
package com.talvivia.android.solo.batteryapp.main.presenter.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.main.data2.ChargingDailyRepository;
import com.talvivia.android.solo.batteryapp.main.data2.ConfigLoader;
import com.talvivia.android.solo.batteryapp.main.presenter.ChargeSpeedPresenter;
import com.talvivia.android.solo.batteryapp.main.view.ChargeSpeedView;

public final class ChargeSpeedPresenterImpl extends BasePresenter<ChargeSpeedView>
        implements ChargeSpeedPresenter {

    private final ConfigLoader configLoader;
    private final ChargingDailyRepository repository;

    public ChargeSpeedPresenterImpl(ConfigLoader configLoader, ChargingDailyRepository repository) {
        this.configLoader = configLoader;
        this.repository = repository;
    }

    @Override
    public void loadChargeTimes(long dayStartTime) {
        // Records of types 1, 0 and 2 give {"2", "1"}; with no view attached the count is still
        // done and then dropped.
        String[] results = ChargeTimesCounter.count(repository.findDailyCharges(dayStartTime));
        // The view is null between detachView and the next attachView.
        if (view != null) {
            view.setResultTexts(results);
        }
    }
}
