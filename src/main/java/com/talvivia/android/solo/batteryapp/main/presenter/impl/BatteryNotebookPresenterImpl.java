package com.talvivia.android.solo.batteryapp.main.presenter.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.main.data2.ShareHelper;
import com.talvivia.android.solo.batteryapp.main.presenter.BatteryNotebookPresenter;

/**
 * Lifecycle only: the screen asks nothing of it beyond the Presenter methods.
 */
public final class BatteryNotebookPresenterImpl extends BasePresenter<Object> implements BatteryNotebookPresenter {

    private final ShareHelper shareHelper;

    public BatteryNotebookPresenterImpl(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }
}
