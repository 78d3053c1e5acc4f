package com.bridenor.mediation.core.sdk.config.api;

/**
 * Api config information
 */

public class ApiConfig {
    /**
     * Public and not final, so any code can change the base address at run time. The system
     * property adserver.baseUrl overrides it; a run without the ad server sets it empty, so the
     * request URL has no protocol and the fetch fails at once without connecting anywhere.
     */
    public static String baseUrl = System.getProperty("adserver.baseUrl", "http://api.adserver.example/");

}
