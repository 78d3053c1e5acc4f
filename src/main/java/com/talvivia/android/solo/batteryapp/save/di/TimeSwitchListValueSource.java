/*
 * Package-private PresenterProvider that stores one TimeSwitchController and builds a new
 * TimeSwitchListPresenterImpl around it on every get(), so presenters from the same instance share
 * the controller.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.save.presenter.TimeSwitchPresenter;
import com.talvivia.android.solo.batteryapp.save.presenter.impl.TimeSwitchListPresenterImpl;
import com.talvivia.android.solo.batteryapp.save.mvp.TimeSwitchController;

final class TimeSwitchListValueSource implements PresenterProvider<TimeSwitchPresenter> {

    private final TimeSwitchController repository;

    /**
     * Private, so construction goes through create(), which TimeSwitchListModule calls; the
     * controller is stored as given.
     */
    private TimeSwitchListValueSource(TimeSwitchController repository) {
        this.repository = repository;
    }

    public static PresenterProvider<TimeSwitchPresenter> create(TimeSwitchController repository) {
        return new TimeSwitchListValueSource(repository);
    }

    @Override
    public TimeSwitchPresenter get() {
        return new TimeSwitchListPresenterImpl(repository);
    }
}
