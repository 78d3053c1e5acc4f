/*
 * Bindings for the initialize screen: each request creates a new ThemeManagerImpl, and the
 * presenter binding wraps its ThemeManager in an InitializePresenterProvider.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.ThemeManager;
import com.talvivia.android.solo.batteryapp.main.data.impl.ThemeManagerImpl;
import com.talvivia.android.solo.batteryapp.main.presenter.InitializePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public final class InitializeModule {
    @Provides
    public ThemeManager provideInitializeModel() {
        return new ThemeManagerImpl();
    }

    @Provides
    public PresenterProvider<InitializePresenter> provideInitializePresenter(ThemeManager model) {
        return InitializePresenterProvider.create(model);
    }
}
