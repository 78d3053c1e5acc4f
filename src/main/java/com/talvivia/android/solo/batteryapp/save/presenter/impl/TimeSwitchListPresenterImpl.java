package com.talvivia.android.solo.batteryapp.save.presenter.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.common.c.LocatedCrashSubscriber;
import com.talvivia.android.solo.batteryapp.common.utils.FormatUtils;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitch;
import com.talvivia.android.solo.batteryapp.save.mvp.TimeSwitchController;
import com.talvivia.android.solo.batteryapp.save.mvp.impl.TimeSwitchManager;
import com.talvivia.android.solo.batteryapp.save.presenter.TimeSwitchPresenter;
import com.talvivia.android.solo.batteryapp.save.view.TimeSwitchListView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter of the time switch list. addTimeSwitch is the "add" button: it builds a new, not yet
 * saved switch (id -1) from the stored modes and opens it in the editor.
 */
public final class TimeSwitchListPresenterImpl extends BasePresenter<TimeSwitchListView>
        implements TimeSwitchPresenter, TimeSwitchManager.TimeSwitchListCallback,
        TimeSwitchManager.SaveModeListCallback {

    private final TimeSwitchController controller;
    private String tag = getClass().getName();

    public TimeSwitchListPresenterImpl(TimeSwitchController controller) {
        this.controller = controller;
    }

    @Override
    public void start() {
        // Seeds the default switch when none is stored, then loads the list.
        controller.addDefaultTimeSwitch();
        controller.loadTimeSwitches(this);
    }

    @Override
    public void onTimeSwitchesLoaded(Observable<List<TimeSwitch>> list) {
        list.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocatedCrashSubscriber<List<TimeSwitch>>(tag) {
                    @Override
                    public void onNext(List<TimeSwitch> timeSwitches) {
                        if (view != null) {
                            view.showTimeSwitches(timeSwitches);
                        }
                    }
                });
    }

    @Override
    public void addTimeSwitch() {
        // The new switch is built in onSaveModesLoaded.
        controller.loadSaveModes(this);
    }

    @Override
    public void onSaveModesLoaded(Observable<List<SaveMode>> list) {
        list.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocatedCrashSubscriber<List<SaveMode>>(tag) {
                    @Override
                    public void onNext(List<SaveMode> saveModes) {
                        // Same choice as the default switch: the second mode from 23:00, the first
                        // again from 07:00. Without two modes there is nothing to choose from.
                        if (view == null || saveModes == null || saveModes.size() < 2) {
                            return;
                        }
                        SaveMode start = saveModes.get(1);
                        SaveMode end = saveModes.get(0);
                        TimeSwitch timeSwitch = new TimeSwitch(-1L, "23:00", FormatUtils.parseTime("23:00"),
                                "07:00", FormatUtils.parseTime("07:00"), start.getId(), start.getName(),
                                end.getId(), end.getName(), 0);
                        view.openEditor(timeSwitch);
                    }
                });
    }

    @Override
    public void saveTimeSwitch(TimeSwitch timeSwitch) {
        controller.saveSwitch(timeSwitch);
    }
}
