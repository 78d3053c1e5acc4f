package com.f.a.a.a.b.b;

/**
 * Stand-in for the mediation SDK's listener of the result-page ad helper (minified name b.b_2),
 * which is not served.
 */
public interface b_2 {

    /**
     * The shown ad was closed.
     */
    void i_();

    /**
     * An ad is ready to show.
     */
    void f();

    /**
     * No ad could be loaded; the message tells why.
     */
    void a(String message);

    /**
     * The shown ad was clicked.
     */
    void b();
}
