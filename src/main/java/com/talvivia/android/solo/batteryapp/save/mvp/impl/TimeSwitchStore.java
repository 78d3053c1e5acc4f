/*
 * Persists time switches built from StringTriple lists and loads save modes for an editor. Inserts
 * run on RxJava's io scheduler and report to a BooleanCallback on the main thread, with true
 * meaning failure. An update reads the old row's present-mode flag, deletes the row, and then
 * inserts a fresh entity with that flag. Deletion runs synchronously on the calling thread.
 */
package com.talvivia.android.solo.batteryapp.save.mvp.impl;

import com.talvivia.android.solo.batteryapp.common.c.CrashSubscriber;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveModeDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitch;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitchDao;
import com.talvivia.android.solo.batteryapp.save.model.StringTriple;
import com.talvivia.android.solo.batteryapp.save.mvp.PatternEditModel;


import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TimeSwitchStore implements PatternEditModel {

    private final TimeSwitchDao timeSwitchDao = BatteryDbManager.getInstance().newSession().getTimeSwitchDao();
    private final SaveModeDao saveModeDao = BatteryDbManager.getInstance().newSession().getSaveModeDao();

    @Inject
    public TimeSwitchStore() {
    }

    @Override
    public void insertTimeSwitch(final List<StringTriple> data, final BooleanCallback callback, final int presentMode) {
        // subscribeOn below moves both map steps, building the entity and the insert, onto the io
        // scheduler; only the callbacks come back to the main thread.
        Observable.just(data)
                .map(new Func1<List<StringTriple>, TimeSwitch>() {
                    @Override
                    public TimeSwitch call(List<StringTriple> data) {
                        TimeSwitch timeSwitch = new TimeSwitch().init(data);
                        timeSwitch.setIsPresentMode(presentMode);
                        return timeSwitch;
                    }
                })
                .map(new Func1<TimeSwitch, Long>() {
                    @Override
                    public Long call(TimeSwitch timeSwitch) {
                        // insert returns the new row id, but the callback receives only a failure
                        // flag.
                        return timeSwitchDao.insert(timeSwitch);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CrashSubscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Observable.just emits one item, so completion means the single insert
                        // succeeded.
                        callback.onComplete(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any exception from init or insert lands here; super runs first, then the
                        // callback gets true.
                        callback.onComplete(true);
                    }
                });
    }

    @Override
    public void deleteTimeSwitch(long id) {
        timeSwitchDao.deleteByKey(id);
    }

    @Override
    public void loadSaveModes(final SaveModeCallback callback) {
        Observable<List<SaveMode>> modes = saveModeDao.queryBuilder().rx().list();
        // Only delivery is moved to the main thread; no subscribeOn is set here.
        modes.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<SaveMode>>() {
            @Override
            public void call(List<SaveMode> saveModeList) {
                callback.onModesLoaded(saveModeList);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors are flattened to throwable.toString(), which gives the class name plus
                // the message.
                callback.onError(throwable.toString());
            }
        });
    }

    // Replaces the stored switch while keeping its present-mode flag.
    @Override
    public void updateTimeSwitch(final List<StringTriple> data, final long timeSwitchId, final BooleanCallback callback) {
        // unique() gives null when no row has this id, and the flag then defaults to 0.
        TimeSwitch entity = timeSwitchDao.queryBuilder().where(TimeSwitchDao.Properties.Id.eq(timeSwitchId)).unique();
        final int presentMode = entity != null ? entity.getIsPresentMode() : 0;
        // If the insert in insertTimeSwitch later fails, this row is already deleted and the callback
        // receives true.
        timeSwitchDao.deleteByKey(timeSwitchId);
        // The lookup and delete above run on the calling thread; only this insert is asynchronous,
        // and it passes the callback on unchanged.
        insertTimeSwitch(data, callback, presentMode);
    }

    public interface BooleanCallback {
        void onComplete(boolean failed);
    }

    public interface SaveModeCallback {
        void onModesLoaded(List<SaveMode> saveModeList);
        void onError(String msg);
    }
}
