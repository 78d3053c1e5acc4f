package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.presenter.provider.PresenterProvider;
import com.talvivia.android.solo.batteryapp.save.presenter.PowerSavePresenter;
import com.talvivia.android.solo.batteryapp.save.presenter.impl.PowerSavePresenterImpl;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeFeature;

/**
 * Package-private; instances are obtained only through create.
 */
final class PowerSaveValueSource implements PresenterProvider<PowerSavePresenter> {

    private final SaveModeFeature repository;

    private PowerSaveValueSource(SaveModeFeature repository) {
        this.repository = repository;
    }

    public static PresenterProvider<PowerSavePresenter> create(SaveModeFeature repository) {
        return new PowerSaveValueSource(repository);
    }

    /**
     * Each call builds a new presenter, and all of them share the repository passed to create.
     */
    @Override
    public PowerSavePresenter getValue() {
        return new PowerSavePresenterImpl(repository);
    }
}
