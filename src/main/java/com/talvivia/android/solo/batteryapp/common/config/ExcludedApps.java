package com.talvivia.android.solo.batteryapp.common.config;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

/**
 * Packages left out of the home screen's power chart: this app and the system's own processes,
 * which the user cannot act on.
 */
public final class ExcludedApps {
    private static final Collection<String> PACKAGES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "com.talvivia.android.solo.batteryapp",
            "android",
            "system",
            "com.android.systemui",
            "com.android.phone",
            "com.android.launcher3"
    )));

    private ExcludedApps() {
    }

    public static Collection<String> getPackages() {
        return PACKAGES;
    }
}
