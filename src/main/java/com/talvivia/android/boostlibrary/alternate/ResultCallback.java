package com.talvivia.android.boostlibrary.alternate;

/**
 * Marks a runner whose progress is reported by item name (type T) to a ResultListener, as the
 * deep boost's alternate mode does.
 */
public interface ResultCallback<T> {

    interface ResultListener {
        /**
         * packageName was handled; it is number done (1-based) of total.
         */
        void onResult(String packageName, int total, int done);

        void onFinish();
    }
}
