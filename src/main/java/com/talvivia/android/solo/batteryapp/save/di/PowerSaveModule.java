/*
 * Dagger module for the power-save screen: it binds SaveModeFeature to a fresh SaveModeFeatureImpl
 * and wraps that feature in a PresenterProvider that creates SavePresenter instances.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.save.presenter.SavePresenter;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeFeature;
import com.talvivia.android.solo.batteryapp.save.mvp.impl.SaveModeFeatureImpl;

import dagger.Module;
import dagger.Provides;

@Module
public final class PowerSaveModule {

    @Provides
    public SaveModeFeature providePowerSaveRepository() {
        return new SaveModeFeatureImpl();
    }
    /**
     * Dagger fills the repository argument from providePowerSaveRepository; being unscoped, each
     * provider gets its own feature instance.
     */
    @Provides
    public PresenterProvider<SavePresenter> providePowerSavePresenter(SaveModeFeature repository){
        return PowerSaveValueSource.create(repository);
    }
}
