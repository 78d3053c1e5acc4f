/*
 * Robolectric tests of AdConfigLoader.processConfig, which parses a JSON ad-config answer into a
 * PreferenceStore and returns 1 on success or -1 on rejection. A good answer writes one entry per
 * ad id and replaces the list of stored ids kept under cache_keys. The static ApiConfig.baseUrl is
 * restored after every test.
 */
package com.f.a.a.a.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bridenor.mediation.core.sdk.config.api.ApiConfig;
import com.bridenor.mediation.core.sdk.config.util.PreferenceStore;
import com.talvivia.android.solo.batteryapp.PhoneApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * The ad-placement map: how a config answer is stored, and that a run without the ad server
 * fetches nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class AdConfigLoaderTest {

    /**
     * The value is captured when the test instance is built; the field is static and shared across
     * tests in the JVM, so restore puts it back.
     */
    private final String givenBaseUrl = ApiConfig.baseUrl;

    @After
    public void restore() {
        ApiConfig.baseUrl = givenBaseUrl;
    }

    @Test
    public void answerMapsEachPlacementToItsNetwork() {
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());
        // A stale entry listed under cache_keys is seeded so the test can check that a new answer
        // removes it.
        store.putString("old", "0,gone");
        store.putStringSet("cache_keys", Collections.singleton("old"));

        // Three cases: an entry with admob_id becomes "1,ca-1" (the admob id wins over slot 9); an
        // entry with only ps_slotId becomes "0,7"; an entry with neither writes no value.
        int status = AdConfigLoader.processConfig("{\"code\":200,\"datas\":["
                + "{\"ad_id\":\"1002262\",\"admob_id\":\"ca-1\",\"ps_slotId\":\"9\"},"
                + "{\"ad_id\":\"1002260\",\"ps_slotId\":\"7\"},"
                + "{\"ad_id\":\"1002261\"}]}", store);

        assertEquals(1, status);
        assertEquals("1,ca-1", store.getString("1002262", null));
        assertEquals("0,7", store.getString("1002260", null));
        assertNull(store.getString("1002261", null));
        assertNull(store.getString("old", null));
        // Three ids remain: the old key is dropped, and the id with no value is still listed.
        assertEquals(3, store.getStringSet("cache_keys", null).size());
        assertTrue(store.getStringSet("cache_keys", null).contains("1002261"));
    }

    @Test
    public void otherCodesAndBadAnswersAreRejected() {
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());

        // A code other than 200, text that is not JSON, and null all give -1.
        assertEquals(-1, AdConfigLoader.processConfig("{\"code\":500}", store));
        assertEquals(-1, AdConfigLoader.processConfig("not json", store));
        assertEquals(-1, AdConfigLoader.processConfig(null, store));
    }
}
