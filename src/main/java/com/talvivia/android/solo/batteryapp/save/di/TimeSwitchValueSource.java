/*
 * Package-private PresenterProvider<BatteryPresenter> that holds one SaveModeEditor and returns a
 * new TimeSwitchPresenterImpl built on it for every get() call, so each presenter is created only
 * when asked for.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.save.presenter.BatteryPresenter;
import com.talvivia.android.solo.batteryapp.save.presenter.impl.TimeSwitchPresenterImpl;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeEditor;

final class TimeSwitchValueSource implements PresenterProvider<BatteryPresenter> {

    private final SaveModeEditor repository;

    /**
     * Construction is private; TimeSwitchModule obtains instances through create().
     */
    private TimeSwitchValueSource(SaveModeEditor repository) {
        this.repository = repository;
    }

    public static PresenterProvider<BatteryPresenter> create(SaveModeEditor repository) {
        return new TimeSwitchValueSource(repository);
    }

    @Override
    public BatteryPresenter get() {
        return new TimeSwitchPresenterImpl(repository);
    }
}
