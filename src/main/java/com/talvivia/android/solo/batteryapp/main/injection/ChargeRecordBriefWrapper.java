/*
 * Presenter provider holding one ChargeMonitor; each get call returns a new
 * ChargeRecordBriefPresenterImpl built on that same monitor, so presenters from one wrapper share
 * it. The private constructor leaves create as the only way to build one.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.ChargeMonitor;
import com.talvivia.android.solo.batteryapp.main.presenter.impl.ChargeRecordBriefPresenterImpl;

final class ChargeRecordBriefWrapper implements PresenterProvider {

    private final ChargeMonitor chargeMonitor;

    private ChargeRecordBriefWrapper(ChargeMonitor chargeMonitor) {
        this.chargeMonitor = chargeMonitor;
    }

    public static PresenterProvider create(ChargeMonitor chargeMonitor) {
        return new ChargeRecordBriefWrapper(chargeMonitor);
    }

    @Override
    public Presenter get() {
        return new ChargeRecordBriefPresenterImpl(chargeMonitor);
    }
}
