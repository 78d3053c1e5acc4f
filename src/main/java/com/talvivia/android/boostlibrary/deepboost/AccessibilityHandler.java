package com.talvivia.android.boostlibrary.deepboost;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.os.Handler;
import android.view.accessibility.AccessibilityEvent;

/**
 * Drives the Settings pages for one package at a time: BoostManager opens a package's page with
 * tryClickNode, hands over each accessibility event, and resets the handler before the next
 * package. When the handler is done with a package it calls BoostManager.scheduleNext().
 */
public interface AccessibilityHandler {

    boolean tryClickNode(Context context, String packageName, boolean isLastPackage);

    /**
     * handler is the boost's work thread, where the clicks are made.
     */
    void onAccessibilityEvent(AccessibilityEvent event, AccessibilityService accessibilityService, Handler handler);

    void reset();
}
