/*
 * Gives the phone power saving screen a presenter with only BasePresenter's behavior, holding the
 * ReportUploader it is built with.
 */
package com.talvivia.android.solo.batteryapp.main.presenter.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.main.data2.ReportUploader;
import com.talvivia.android.solo.batteryapp.main.presenter.PhoneSavePowerPresenter;

/**
 * Lifecycle only: the screen asks nothing of it beyond the Presenter methods.
 */
public final class PhoneSavePowerPresenterImpl extends BasePresenter<Object> implements PhoneSavePowerPresenter {

    private final ReportUploader reportUploader;

    /**
     * The uploader is set once here and kept by the final field.
     */
    public PhoneSavePowerPresenterImpl(ReportUploader reportUploader) {
        this.reportUploader = reportUploader;
    }
}
