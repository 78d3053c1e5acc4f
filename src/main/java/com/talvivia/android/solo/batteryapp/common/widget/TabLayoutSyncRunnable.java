/*
 * Defers SoloTabLayout.syncWithViewPager(layout, pager) until run, so the call can be queued with
 * a post; it holds both references until then.
 */
package com.talvivia.android.solo.batteryapp.common.widget;

import android.support.v4.view.ViewPager;

final class TabLayoutSyncRunnable implements Runnable {

    private final SoloTabLayout layout;
    private final ViewPager pager;

    private TabLayoutSyncRunnable(SoloTabLayout layout, ViewPager pager) {
        this.layout = layout;
        this.pager = pager;
    }

    public static Runnable create(SoloTabLayout layout, ViewPager pager) {
        return new TabLayoutSyncRunnable(layout, pager);
    }

    @Override public void run() {
        SoloTabLayout.syncWithViewPager(layout, pager);
    }
}
