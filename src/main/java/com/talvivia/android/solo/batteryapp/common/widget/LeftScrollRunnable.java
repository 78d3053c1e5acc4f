/*
 * Queues a scroll of a MultipleListDialogFragment's left list to a fixed adapter position.
 * setupLists posts it, and it reaches the private scrollToItem through the static scrollLeftList.
 */
package com.talvivia.android.solo.batteryapp.common.widget;

final class LeftScrollRunnable implements Runnable {

    private final MultipleListDialogFragment fragment;
    private final int position;

    private LeftScrollRunnable(MultipleListDialogFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public static Runnable create(MultipleListDialogFragment fragment, int position) {
        return new LeftScrollRunnable(fragment, position);
    }

    @Override
    public void run() {
        MultipleListDialogFragment.scrollLeftList(fragment, position);
    }
}
