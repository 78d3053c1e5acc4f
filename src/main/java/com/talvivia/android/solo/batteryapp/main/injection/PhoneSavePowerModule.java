/*
 * Bindings for the power-saving screen: a new ReportUploaderImpl per request, and a presenter
 * binding that wraps the given ReportUploader in a PhoneSavePowerPresenterProvider.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.ReportUploader;
import com.talvivia.android.solo.batteryapp.main.data.impl.ReportUploaderImpl;
import com.talvivia.android.solo.batteryapp.main.presenter.PhoneSavePowerPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PhoneSavePowerModule {
    @Provides
    public ReportUploader providePhoneSaveModel() {
        return new ReportUploaderImpl();
    }

    @Provides
    public PresenterProvider<PhoneSavePowerPresenter> providePhoneSavePresenter(
        ReportUploader model) {
        return PhoneSavePowerPresenterProvider.create(model);
    }
}
