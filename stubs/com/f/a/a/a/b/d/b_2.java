package com.f.a.a.a.b.d;

import com.pingstart.adsdk.nativead.AdData;

/**
 * Stand-in for the mediation SDK's native ad load listener (minified name d.b_2), which is not
 * served: what the native loader a_2 reports.
 */
public interface b_2 {

    /**
     * The ad is loaded.
     */
    void a(AdData adData);

    /**
     * No ad could be loaded; the message tells why.
     */
    void a(String message);

    /**
     * The shown ad was clicked.
     */
    void b();
}
