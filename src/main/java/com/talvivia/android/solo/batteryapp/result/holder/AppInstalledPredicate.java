package com.talvivia.android.solo.batteryapp.result.holder;

import com.talvivia.android.solo.batteryapp.common.utils.AppUtils;

/**
 * Stateless, so one shared instance serves every call. It returns AppUtils.isAppInstalled for the
 * given package name.
 */
final class AppInstalledPredicate implements e.c.e_2 {
    private static final AppInstalledPredicate INSTANCE = new AppInstalledPredicate();

    private AppInstalledPredicate() {
    }

    public static e.c.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object packageName) {
        return AppUtils.isAppInstalled((String) packageName);
    }
}
