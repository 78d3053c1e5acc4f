package com.talvivia.android.solo.batteryapp.common.c;

import com.tencent.bugly.crashreport.CrashReport;

import e.g_2;

public class LocatedCrashSubscriber<T> implements g_2<T> {
    private String location;

    public LocatedCrashSubscriber(String location){
        this.location = location;
    }

    @Override
    public void o_() {

    }

    @Override
    public void a(Throwable e) {
        // Only the message of e is kept, prefixed with the location, so the reported stack trace
        // is that of this new Exception.
        CrashReport.postCatchedException(new Exception("Location" + location + ":" + e.getMessage()));
    }

    @Override
    public void a(T t) {

    }
}
