/*
 * Callback that receives an ad's source and its filled content view.
 */
package com.bridenor.mediation.core.sdk.config.callback;

import android.view.ViewGroup;

public interface AdCallback {
    void onAdReady(String adSource, ViewGroup adContent);
}
