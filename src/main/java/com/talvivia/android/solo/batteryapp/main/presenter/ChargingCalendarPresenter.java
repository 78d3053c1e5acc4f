package com.talvivia.android.solo.batteryapp.main.presenter;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.main.view.StringArrayCallback;

public interface ChargingCalendarPresenter extends Presenter<StringArrayCallback> {

    /**
     * Counts the normal and the safe charges that ended on the day starting at dayStartTime and
     * hands them to the view as {normal, safe}.
     */
    void loadChargeTimes(long dayStartTime);
}
