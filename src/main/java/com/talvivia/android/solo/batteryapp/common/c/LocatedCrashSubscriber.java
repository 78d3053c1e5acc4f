/*
 * An Rx Observer that ignores values and completion and reports errors to Bugly, tagged with the
 * location given at construction.
 */
package com.talvivia.android.solo.batteryapp.common.c;

import com.tencent.bugly.crashreport.CrashReport;

import rx.Observer;

public class LocatedCrashSubscriber<T> implements Observer<T> {
    private String location;

    public LocatedCrashSubscriber(String location){
        this.location = location;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Only the message is carried over, not the stack trace: location "main" with message
        // "timeout" posts "Locationmain:timeout".
        CrashReport.postCatchedException(new Exception("Location" + location + ":" + e.getMessage()));
    }

    @Override
    public void onNext(T t) {

    }
}
