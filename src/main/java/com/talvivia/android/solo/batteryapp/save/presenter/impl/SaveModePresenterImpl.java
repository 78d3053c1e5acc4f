/*
 * Connects the custom mode editor to SaveModeDataSource. Each request passes this presenter as the
 * callback, and answers come back in onLoaded, onDuplicate, onSaved, onDeleted or onError. Every
 * callback that reaches the view first checks that it is still attached.
 */
package com.talvivia.android.solo.batteryapp.save.presenter.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeDataSource;
import com.talvivia.android.solo.batteryapp.save.presenter.SaveModePresenter;
import com.talvivia.android.solo.batteryapp.save.view.SaveModeView;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Presenter of the custom mode editor. loadSaveMode loads the mode with that id into the editor
 * (-1 gives a new custom mode); saving and deleting close the page when done.
 */
public final class SaveModePresenterImpl extends BasePresenter<SaveModeView>
        implements SaveModePresenter, SaveModeDataSource.LoadCallback, SaveModeDataSource.SaveCallback,
        SaveModeDataSource.DeleteCallback {

    private final SaveModeDataSource dataSource;

    public SaveModePresenterImpl(SaveModeDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void loadSaveMode(long id) {
        dataSource.loadMode(this, id);
    }

    @Override
    public void onLoaded(SaveMode saveMode) {
        if (view != null) {
            view.showMode(saveMode);
        }
    }

    @Override
    public void saveSaveMode(SaveMode saveMode) {
        // A taken name comes back through onDuplicate and leaves the page open; onSaved closes it.
        dataSource.saveMode(saveMode, this);
    }

    @Override
    public void onDuplicate(SaveMode mode) {
        if (view != null) {
            // The view shows the duplicate message and nothing was stored.
            view.showDuplicateName(mode);
        }
    }

    @Override
    public void onSaved() {
        if (view != null) {
            view.closePage();
        }
    }

    @Override
    public void deleteSaveMode(long id) {
        dataSource.deleteMode(this, id);
    }

    @Override
    public void onDeleted() {
        if (view != null) {
            view.closePage();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors go only to the crash reporter; the view is not told, so the page stays as it was.
        CrashReport.postCatchedException(throwable);
    }
}
