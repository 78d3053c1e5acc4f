package com.talvivia.android.solo.batteryapp.common.c;

import com.tencent.bugly.crashreport.CrashReport;

import e.g_2;

public class CrashSubscriber<T> implements g_2<T> {
    @Override
    public void o_() {

    }

    @Override
    public void a(Throwable e) {
        // Every error is reported to Bugly as a caught exception; the other callbacks do nothing.
        CrashReport.postCatchedException(e);
    }

    @Override
    public void a(T t) {

    }
}
