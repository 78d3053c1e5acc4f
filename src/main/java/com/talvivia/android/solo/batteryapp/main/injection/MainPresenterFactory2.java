/*
 * Dagger factory that yields a PresenterProvider for PhoneSavePowerPresenter. Each get pulls a
 * ReportUploader from modelProvider and passes it to
 * PhoneSavePowerModule.providePhoneSavePresenter. Module and model source are fixed at
 * construction and only read afterwards.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.ReportUploader;
import com.talvivia.android.solo.batteryapp.main.presenter.PhoneSavePowerPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainPresenterFactory2 implements Factory<PresenterProvider<PhoneSavePowerPresenter>> {
    private final PhoneSavePowerModule module;
    private final Provider<ReportUploader> modelProvider;

    public MainPresenterFactory2(PhoneSavePowerModule module,
            Provider<ReportUploader> modelProvider) {
        // Checked only when assertions are enabled; otherwise a null argument fails as a
        // NullPointerException inside providePresenter.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override public PresenterProvider<PhoneSavePowerPresenter> get() {
        return providePresenter();
    }

    public PresenterProvider<PhoneSavePowerPresenter> providePresenter() {
        // Calls providePhoneSavePresenter, not a method named providePresenter, so a rename in the
        // module must be matched here. The uploader is fetched fresh on each call, and a null
        // result throws with this message.
        return Preconditions.checkNotNull(
                module.providePhoneSavePresenter(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PresenterProvider<PhoneSavePowerPresenter>> create(PhoneSavePowerModule module,
            Provider<ReportUploader> modelProvider) {
        return new MainPresenterFactory2(module, modelProvider);
    }
}
