package com.talvivia.android.boostlibrary.boost;

import com.talvivia.android.boostlibrary.model.AppResult;

/**
 * Marks a runner of boosts over items of type T; its progress goes to a BoostProgressListener.
 */
public interface BoostCallback<T> {

    /**
     * Calls come on the main thread. Only onBoostItem has to be implemented.
     */
    interface BoostProgressListener {
        default void onBoostStarted() {
        }

        /**
         * One app was handled. appResult is null when the deep boost has no AppInfo for the
         * package.
         */
        void onBoostItem(AppResult appResult);

        default void onBoostFinished() {
        }

        default void onBoostCancelled() {
        }
    }
}
