/*
 * Drives the smart-switch page from SaveModeEditor. start asks the editor to seed and then to
 * load. The editor hands back an Observable of the stored switches, which this presenter
 * subscribes to on the main thread.
 */
package com.talvivia.android.solo.batteryapp.save.presenter.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.common.c.LocatedCrashSubscriber;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitch;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeEditor;
import com.talvivia.android.solo.batteryapp.save.mvp.impl.DefaultTimeSwitchLoader;
import com.talvivia.android.solo.batteryapp.save.presenter.BatteryPresenter;
import com.talvivia.android.solo.batteryapp.save.view.TimeSwitchView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter of the smart-switch page: on every start it seeds the default time switch when none is
 * stored, then shows the stored switches.
 */
public final class TimeSwitchPresenterImpl extends BasePresenter<TimeSwitchView>
        implements BatteryPresenter, DefaultTimeSwitchLoader.TimeSwitchListCallback {

    private final SaveModeEditor editor;
    /**
     * Class name handed to each subscriber it creates.
     */
    private String tag = getClass().getName();

    public TimeSwitchPresenterImpl(SaveModeEditor editor) {
        this.editor = editor;
    }

    @Override
    public void start() {
        // Called before the load, so a first start can list the seeded switch.
        editor.addDefaultTimeSwitch();
        editor.loadTimeSwitches(this);
    }

    @Override
    public void onTimeSwitchesLoaded(Observable<List<TimeSwitch>> observable) {
        // The view is updated on the main thread, whatever thread the list is produced on.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocatedCrashSubscriber<List<TimeSwitch>>(tag) {
                    @Override
                    public void onNext(List<TimeSwitch> timeSwitches) {
                        // The page may have detached before the list arrived.
                        if (view != null) {
                            view.showSwitches(timeSwitches);
                        }
                    }
                });
    }
}
