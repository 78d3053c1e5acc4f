/*
 * Declares the bindings for the battery notebook screen: a ShareHelper built as ShareHelperImpl,
 * and a presenter provider that is handed that helper.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.ShareHelper;
import com.talvivia.android.solo.batteryapp.main.data.impl.ShareHelperImpl;
import com.talvivia.android.solo.batteryapp.main.presenter.BatteryNotebookPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class BatteryNotebookModule {

    @Provides
    public PresenterProvider<BatteryNotebookPresenter> providePresenter(ShareHelper model) {
        // The ShareHelper from provideModel is kept by the wrapper for every presenter it builds
        // later.
        return BatteryNotebookPresenterWrapper.create(model);
    }

    @Provides
    public ShareHelper provideModel() {
        // The binding is unscoped, so each request for ShareHelper gets a new ShareHelperImpl.
        return new ShareHelperImpl();
    }
}
