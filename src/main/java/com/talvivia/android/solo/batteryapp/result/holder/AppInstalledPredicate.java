/*
 * Exposes one shared RxJava Func1 that maps a package name string to the Boolean from
 * AppUtils.isAppInstalled, so it can serve as a filter predicate.
 */
package com.talvivia.android.solo.batteryapp.result.holder;

import com.talvivia.android.solo.batteryapp.common.utils.AppUtils;

final class AppInstalledPredicate implements rx.functions.Func1 {
    private static final AppInstalledPredicate INSTANCE = new AppInstalledPredicate();

    private AppInstalledPredicate() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object packageName) {
        // A non-String input makes the cast throw.
        return AppUtils.isAppInstalled((String) packageName);
    }
}
