package com.bridenor.mediation.core.sdk.config.api;

/**
 * Api config information
 */

public class ApiConfig {
    /**
     * Public and not final, so any code can change the base address at run time.
     */
    public static String baseUrl = "http://api.adserver.example/";

}
