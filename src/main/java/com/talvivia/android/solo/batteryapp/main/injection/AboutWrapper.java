/*
 * Presenter provider that holds one BatteryTipProvider and, on every get call, builds a new
 * AboutPresenterImpl around it, so all presenters from one wrapper share that provider. Instances
 * come only from create, as the constructor is private.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.BatteryTipProvider;
import com.talvivia.android.solo.batteryapp.main.presenter.impl.AboutPresenterImpl;

final class AboutWrapper implements PresenterProvider {

    private final BatteryTipProvider batteryTipProvider;

    private AboutWrapper(BatteryTipProvider batteryTipProvider) {
        this.batteryTipProvider = batteryTipProvider;
    }

    public static PresenterProvider create(BatteryTipProvider batteryTipProvider) {
        return new AboutWrapper(batteryTipProvider);
    }

    @Override
    public Presenter get() {
        return new AboutPresenterImpl(batteryTipProvider);
    }
}
