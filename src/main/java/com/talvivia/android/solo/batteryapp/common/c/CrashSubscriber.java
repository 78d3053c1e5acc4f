/*
 * An Rx Observer that ignores values and completion and posts every error to Bugly's CrashReport
 * as a caught exception.
 */
package com.talvivia.android.solo.batteryapp.common.c;

import com.tencent.bugly.crashreport.CrashReport;

import rx.Observer;

public class CrashSubscriber<T> implements Observer<T> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        CrashReport.postCatchedException(e);
    }

    @Override
    public void onNext(T t) {

    }
}
