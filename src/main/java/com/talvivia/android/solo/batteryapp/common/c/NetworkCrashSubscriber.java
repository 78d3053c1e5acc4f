package com.talvivia.android.solo.batteryapp.common.c;

import com.tencent.bugly.crashreport.CrashReport;

import rx.Observer;

import java.net.UnknownHostException;

public class NetworkCrashSubscriber<T> implements Observer<T> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // UnknownHostException (host name could not be resolved) is dropped; every other error is
        // reported.
        if(!(e instanceof UnknownHostException)){
            CrashReport.postCatchedException(e);
        }
        onFailure(e);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    /**
     * The value of a call that went through; callers override it instead of onNext.
     */
    public void onSuccess(T t) {

    }

    /**
     * Any error of the call, reported or not; callers override it to tell their view.
     */
    public void onFailure(Throwable e) {

    }
}
