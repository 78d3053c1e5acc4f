/*
 * Dagger module for the custom save-mode screen. It binds SaveModeDataSource to a new
 * SaveModeDataSourceImpl and exposes a PresenterProvider built from it, which creates
 * SaveModePresenterImpl instances on demand.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.save.presenter.SaveModePresenter;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeDataSource;
import com.talvivia.android.solo.batteryapp.save.mvp.impl.SaveModeDataSourceImpl;

import dagger.Module;
import dagger.Provides;

@Module
public final class SaveModeModule {

    @Provides
    public SaveModeDataSource provideSaveModeRepository() {
        return new SaveModeDataSourceImpl();
    }

    /**
     * Being unscoped, each request for this provider receives a separately created data source.
     */
    @Provides
    public PresenterProvider<SaveModePresenter> provideSaveModePresenter(SaveModeDataSource repository) {
        return SaveModeValueSource.create(repository);
    }
}
