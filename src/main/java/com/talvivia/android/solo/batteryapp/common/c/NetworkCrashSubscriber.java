package com.talvivia.android.solo.batteryapp.common.c;

import com.tencent.bugly.crashreport.CrashReport;

import e.g_2;

import java.net.UnknownHostException;

public class NetworkCrashSubscriber<T> implements g_2<T> {
    @Override
    public void o_() {

    }

    @Override
    public void a(Throwable e) {
        // UnknownHostException (host name could not be resolved) is dropped; every other error is
        // reported.
        if(!(e instanceof UnknownHostException)){
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    public void a(T t) {

    }
}
