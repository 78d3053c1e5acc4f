/*
 * Runs the clicks for one package at a time, driven by accessibility events. tryClickNode hands
 * the first click for a package to AccessibilityUtils. After that, each event tries the stop node
 * and then the OK node that NodeFinder locates, and ClickPerformer reports each result through a
 * callback. Once both clicks have reported success, the clicker asks BoostManager to move to the
 * next package. BoostManager calls reset before each retry click, so the three flags start clear
 * for every package.
 */
package com.talvivia.android.boostlibrary.deepboost;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.os.Handler;
import android.view.accessibility.AccessibilityEvent;

import com.talvivia.android.boostlibrary.util.AccessibilityUtils;
import com.talvivia.android.boostlibrary.util.BoostLog;
import com.talvivia.android.boostlibrary.util.ClickPerformer;
import com.talvivia.android.boostlibrary.util.NodeFinder;

/**
 * 自动点击可访问性节点
 */
public class AccessibilityClicker implements AccessibilityHandler {

    /**
     * Owner of the run, told through scheduleNext once this package's clicks are both done.
     */
    private BoostManager manager;
    private Context context;

    /**
     * Set only from a successful click callback, so a failed or missing stop node is tried again
     * on every later event.
     */
    private boolean stopClicked;
    private boolean okClicked;
    /**
     * Guards scheduleNext so it is sent once per package, even though later events keep seeing
     * both click flags true.
     */
    private boolean finished;

    /**
     * A single finder is reused for every event and package handled by this clicker.
     */
    private NodeFinder nodeFinder;

    public AccessibilityClicker(BoostManager manager, Context context) {
        this.manager = manager;
        this.context = context;
        nodeFinder = new NodeFinder();
    }

    @Override
    public boolean tryClickNode(Context context, String packageName, boolean isLastPackage) {
        // isLastPackage is true when only one package remains in BoostManager's queue.
        return AccessibilityUtils.clickNode(context, packageName, isLastPackage);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event, AccessibilityService accessibilityService,
                                     Handler handler) {
        // Stop and OK are each flagged only when the click reports success, so a failed attempt
        // is retried on later events.
        if (!stopClicked) {
            // The click runs with the handler BoostManager passes in, which is its work-thread
            // handler. If the callback runs later, its flag is only seen on a later event.
            ClickPerformer.performClick(accessibilityService, nodeFinder.findStopNode(context), false,
                    new ClickPerformer.ClickCallback() {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        // Reads the package name from the singleton rather than from this.manager.
                        // Both are the same instance once BoostManager has created this clicker.
                        BoostLog.log("click stop " + BoostManager.getInstance().currentPackage());
                        stopClicked = true;
                    }
                }
            }, handler);
        }

        if (!okClicked) {
            ClickPerformer.performClick(accessibilityService, nodeFinder.findOkNode(context), false,
                    new ClickPerformer.ClickCallback() {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        BoostLog.log("click ok " + BoostManager.getInstance().currentPackage());
                        okClicked = true;
                    }
                }
            }, handler);
        }

        // Checked after both attempts in the same event, so a package whose callbacks both
        // succeeded synchronously can advance on that event.
        if (stopClicked && okClicked && !finished) {
            finished = true;
            manager.scheduleNext();
        }
    }

    @Override
    public void reset() {
        // Clears all three flags so a new or retried package repeats both clicks and can trigger
        // scheduleNext again.
        BoostLog.log("resetStatus");
        stopClicked = false;
        okClicked = false;
        finished = false;
    }

}
