package com.talvivia.android.boostlibrary.config;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

/**
 * Packages the boost never stops: the system's own processes, whose loss the phone would notice
 * at once.
 */
public class BoostIgnoreList {
    private static final Collection<String> PACKAGES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "android",
            "system",
            "com.android.systemui",
            "com.android.phone",
            "com.android.settings",
            "com.android.providers.settings",
            "com.android.providers.telephony",
            "com.android.inputmethod.latin",
            "com.google.android.gms",
            "com.google.android.gsf",
            "com.android.vending"
    )));

    public static Collection<String> getPackages() {
        return PACKAGES;
    }
}
