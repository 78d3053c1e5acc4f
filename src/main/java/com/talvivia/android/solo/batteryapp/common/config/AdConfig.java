package com.talvivia.android.solo.batteryapp.common.config;

/**
 * Ad places of the result pages and the shuffle page, three entries each: the place's name, its
 * ad id and its tag. The ids are placeholders, as are the SDK keys in SoloBatteryApplication.
 */
public final class AdConfig {
    /** Boost result. */
    public static final String[] primaryAdIds = {"BoostActivity", "YOUR_BOOST_AD_ID", "boost"};
    /** Power protect (deep save) result. */
    public static final String[] secondaryAdIds = {"PowerProtectActivity", "YOUR_PROTECT_AD_ID", "protect"};
    /** Cooling result. */
    public static final String[] tertiaryAdIds = {"BatteryTempActivity", "YOUR_COOLING_AD_ID", "cooling"};
    /** Shuffle gift box. */
    public static final String[] quaternaryAdIds = {"ShuffleActivity", "YOUR_SHUFFLE_AD_ID", "shuffle"};

    private AdConfig() {
    }
}
