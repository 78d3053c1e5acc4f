/*
 * Queues ListDialogFragment.scrollToItem(position) for a later main-thread pass. setupList posts
 * it on the list so the starting position is applied once the list is attached.
 */
package com.talvivia.android.solo.batteryapp.common.widget;

final class ScrollRunnable implements Runnable {

    private final ListDialogFragment fragment;
    private final int position;

    private ScrollRunnable(ListDialogFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public static Runnable create(ListDialogFragment fragment, int position) {
        return new ScrollRunnable(fragment, position);
    }

    @Override public void run() {
        fragment.scrollToItem(position);
    }
}
