/*
 * Records when the config cache was last filled and checks whether two hours have passed since
 * then.
 */
package com.bridenor.mediation.core.sdk.config.util;

public class CacheTimeUtils {
    /**
     * Cache configuration expiration time check ! default two hours !
     */

    public static void updateCacheTime(PreferenceStore preferenceStore) {
        preferenceStore.putLong("CACHE_LAST_TIME", System.currentTimeMillis());
    }

    public static boolean isCacheExpired(PreferenceStore preferenceStore) {
        long cacheTime = preferenceStore.getLong("CACHE_LAST_TIME", 0);
        // If the time was stored at T, the cache expires once now is past T + 7200000. With no
        // stored time, 0 is used, so it counts as expired.
        return System.currentTimeMillis() > (cacheTime + 7200000L);
    }
}
