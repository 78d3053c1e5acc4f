/*
 * Counts one day's charges for the charging calendar: loadChargeTimes fetches the day's records,
 * ChargeTimesCounter turns them into {normal, safe} strings, and an attached StringArrayCallback
 * receives them.
 */
package com.talvivia.android.solo.batteryapp.main.presenter.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.main.data2.ChargingDailyRepository;
import com.talvivia.android.solo.batteryapp.main.presenter.ChargingCalendarPresenter;
import com.talvivia.android.solo.batteryapp.main.view.StringArrayCallback;

public final class ChargingCalendarPresenterImpl extends BasePresenter<StringArrayCallback>
        implements ChargingCalendarPresenter {

    private final ChargingDailyRepository repository;

    public ChargingCalendarPresenterImpl(ChargingDailyRepository repository) {
        this.repository = repository;
    }

    @Override
    public void loadChargeTimes(long dayStartTime) {
        // Same counting as the charge speed screen; an empty or null list yields {"0", "0"}.
        String[] results = ChargeTimesCounter.count(repository.findDailyCharges(dayStartTime));
        // The view is null between detachView and the next attachView.
        if (view != null) {
            view.onStringsLoaded(results);
        }
    }
}
