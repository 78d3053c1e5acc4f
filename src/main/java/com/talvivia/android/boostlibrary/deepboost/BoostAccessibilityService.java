package com.talvivia.android.boostlibrary.deepboost;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

/**
 * The accessibility service of the deep boost: it hands every event from the Settings app to
 * BoostManager, and tells BoostManager's finish listener when the user has turned it on.
 */
public class BoostAccessibilityService extends AccessibilityService {

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        BoostManager.getInstance().notifyFinished();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        BoostManager.getInstance().onAccessibilityEvent(event, this);
    }

    @Override
    public void onInterrupt() {
    }
}
