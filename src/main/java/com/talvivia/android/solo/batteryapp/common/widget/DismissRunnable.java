/*
 * Single-column picker dialog: the caller sets items, mode, offset, title and callback, then calls
 * showDialog, and initViews builds the list from that state once. The row just below the first
 * visible one counts as selected. When scrolling stops, the nearest row snaps to the top, and
 * while scrolling the row below it is recolored. Save passes that row's text and index to the
 * callback, and both buttons dismiss. Mode 0 pads the items with blanks and uses positions
 * directly, while mode 1 maps adapter positions back with a modulo of the item count.
 */
package com.talvivia.android.solo.batteryapp.common.widget;

final class DismissRunnable implements Runnable {

    private final ListDialogFragment fragment;

    private DismissRunnable(ListDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(ListDialogFragment fragment) {
        return new DismissRunnable(fragment);
    }

    @Override public void run() {
        fragment.dismiss();
    }
}
