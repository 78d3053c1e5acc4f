/*
 * Package-private PresenterProvider that keeps a single SaveModeDataSource and constructs a fresh
 * SaveModePresenterImpl from it on every get(); SaveModeModule creates it through the static
 * create() method.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.save.presenter.SaveModePresenter;
import com.talvivia.android.solo.batteryapp.save.presenter.impl.SaveModePresenterImpl;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeDataSource;

final class SaveModeValueSource implements PresenterProvider<SaveModePresenter> {

    private final SaveModeDataSource repository;

    /**
     * Private, so create() is the sole way to build one; the data source is stored as given.
     */
    private SaveModeValueSource(SaveModeDataSource repository) {
        this.repository = repository;
    }

    public static PresenterProvider<SaveModePresenter> create(SaveModeDataSource repository) {
        return new SaveModeValueSource(repository);
    }

    @Override
    public SaveModePresenter get() {
        return new SaveModePresenterImpl(repository);
    }
}
