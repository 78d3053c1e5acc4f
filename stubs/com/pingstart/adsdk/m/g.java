package com.pingstart.adsdk.m;

/**
 * Stand-in for a PingStart SDK ad loader (minified name m.g), which is not served. It holds no
 * ad, so releasing it has nothing to free.
 */
public class g {

    /**
     * Releases the loader.
     */
    public void c() {
    }
}
