package com.talvivia.android.solo.batteryapp.common.config;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

/**
 * Apps that boost, deep save and the power tips never stop or count as draining: this app and the
 * ones the phone needs to keep working (launcher, keyboard, phone, clock).
 */
public final class ProtectedPackages {
    private static final Collection<String> PACKAGES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "com.talvivia.android.solo.batteryapp",
            "android",
            "com.android.systemui",
            "com.android.phone",
            "com.android.server.telecom",
            "com.android.dialer",
            "com.android.launcher",
            "com.android.launcher2",
            "com.android.launcher3",
            "com.google.android.apps.nexuslauncher",
            "com.android.inputmethod.latin",
            "com.google.android.inputmethod.latin",
            "com.android.deskclock",
            "com.google.android.deskclock",
            "com.android.providers.media",
            "com.google.android.gms"
    )));

    private ProtectedPackages() {
    }

    public static Collection<String> getPackages() {
        return PACKAGES;
    }
}
