/*
 * Boost presenter operations: store saved minutes and last boost time, and report whether a boost
 * is due.
 */
package com.talvivia.android.solo.batteryapp.boost.presenter;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;

public interface BoostPresenter extends Presenter<Object> {
    void setSavedMinutes(int minutes);

    void setLastBoostTime(long time);

    boolean needsBoost();
}
