package com.talvivia.android.boostlibrary.model;

/**
 * One step of a boost: the app just handled, and its 1-based position done out of total.
 */
public class AppResult {
    private final AppInfo appInfo;
    private final int total;
    private final int done;

    public AppResult(AppInfo appInfo, int total, int done) {
        this.appInfo = appInfo;
        this.total = total;
        this.done = done;
    }
}
