/*
 * Reports an ad load as either a success or an error message.
 */
package com.bridenor.mediation.core.sdk.manager.base;

public interface AdLoadListener {
    void onLoaded();

    void onError(String errMsg);
}
