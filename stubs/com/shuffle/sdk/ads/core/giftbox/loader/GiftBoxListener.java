package com.shuffle.sdk.ads.core.giftbox.loader;

/**
 * Stand-in for the Shuffle SDK's gift-box listener, which is not served: what a GiftBoxLoader
 * reports.
 */
public interface GiftBoxListener {

    void onClose();

    void onLoadingStopped();

    void onError(String errorMessage);

    void onComplete();
}
