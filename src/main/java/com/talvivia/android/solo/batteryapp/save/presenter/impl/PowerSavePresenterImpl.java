/*
 * Connects the time switch editor page to PatternEditModel. start loads the save modes for the
 * pickers, edits go to the model, and results come back through onModesLoaded, onError and
 * onComplete. Each callback checks that a view is still attached before touching it, since the
 * model may answer after the page has gone.
 */
package com.talvivia.android.solo.batteryapp.save.presenter.impl;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.save.model.StringTriple;
import com.talvivia.android.solo.batteryapp.save.mvp.PatternEditModel;
import com.talvivia.android.solo.batteryapp.save.mvp.impl.TimeSwitchStore;
import com.talvivia.android.solo.batteryapp.save.presenter.PowerSavePresenter;
import com.talvivia.android.solo.batteryapp.save.view.PatternEditView;

import java.util.List;

/**
 * Presenter of the time switch editor. addTimeSwitch stores a new switch, updateTimeSwitch
 * replaces a stored one, deleteTimeSwitch removes it; the page closes once the store is done.
 */
public final class PowerSavePresenterImpl extends BasePresenter<PatternEditView>
        implements PowerSavePresenter, TimeSwitchStore.SaveModeCallback, TimeSwitchStore.BooleanCallback {

    /**
     * Does the loading and storing; this presenter passes itself as the callback for every
     * request.
     */
    private final PatternEditModel model;

    public PowerSavePresenterImpl(PatternEditModel model) {
        this.model = model;
    }

    @Override
    public void start() {
        // The editor's mode pickers need every save mode.
        model.loadSaveModes(this);
    }

    @Override
    public void onModesLoaded(List<SaveMode> saveModeList) {
        if (view != null) {
            view.showModes(saveModeList);
        }
    }

    @Override
    public void onError(String msg) {
        // The model's message is shown as it is; the page stays open.
        if (view != null) {
            view.showToast(msg);
        }
    }

    @Override
    public void deleteTimeSwitch(long timeSwitchId) {
        // Closes the page right after asking the model, without waiting for a result.
        model.deleteTimeSwitch(timeSwitchId);
        if (view != null) {
            view.closePage();
        }
    }

    @Override
    public void updateTimeSwitch(long timeSwitchId, List<StringTriple> list) {
        // The outcome arrives later in onComplete.
        model.updateTimeSwitch(list, timeSwitchId, this);
    }

    @Override
    public void addTimeSwitch(List<StringTriple> list) {
        // A new switch starts disabled.
        model.insertTimeSwitch(list, this, 0);
    }

    @Override
    public void onComplete(boolean failed) {
        if (view == null) {
            return;
        }
        // On failure the toast shows and the page stays open with the user's entries; only success
        // closes it.
        if (failed) {
            view.showToast(ResourceUtils.getString(R.string.power_schedule_save_failed));
        } else {
            view.closePage();
        }
    }
}
