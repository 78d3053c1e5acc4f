/*
 * Package-private PresenterProvider that holds one SaveModeFeature and builds a new
 * SavePresenterImpl around it on each get() call, so all presenters from one instance share that
 * feature.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.save.presenter.SavePresenter;
import com.talvivia.android.solo.batteryapp.save.presenter.impl.SavePresenterImpl;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeFeature;

final class PowerSaveValueSource implements PresenterProvider<SavePresenter> {

    private final SaveModeFeature repository;

    /**
     * Private, so create() is the only way to build one; the repository is stored as given.
     */
    private PowerSaveValueSource(SaveModeFeature repository) {
        this.repository = repository;
    }

    public static PresenterProvider<SavePresenter> create(SaveModeFeature repository) {
        return new PowerSaveValueSource(repository);
    }

    @Override
    public SavePresenter get() {
        return new SavePresenterImpl(repository);
    }
}
