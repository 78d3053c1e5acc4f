/*
 * Clicks through the App-info force-stop flow one step at a time, driven by accessibility events.
 * While stopClicked is false, each event looks for the stop button; after that it looks for the OK
 * button. A successful OK click hands control back to BoostManager through scheduleNext. The three
 * volatile flags are shared between the event path and the click callback. reset clears them all
 * before the next package.
 */
package com.talvivia.android.boostlibrary.alternate;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.os.Handler;
import android.view.accessibility.AccessibilityEvent;

import com.talvivia.android.boostlibrary.deepboost.AccessibilityHandler;
import com.talvivia.android.boostlibrary.deepboost.BoostManager;
import com.talvivia.android.boostlibrary.util.AccessibilityUtils;
import com.talvivia.android.boostlibrary.util.BoostLog;
import com.talvivia.android.boostlibrary.util.ClickPerformer;
import com.talvivia.android.boostlibrary.util.NodeFinder;

/**
 * The clicker for BoostManager's other modes, for Settings pages that are slow to show the
 * confirm dialog: it goes one step at a time, trying OK only once Force stop has been clicked, and
 * makes one click at a time.
 */
public class AltAccessibilityClicker implements AccessibilityHandler {

    private BoostManager manager;
    private Context context;
    private NodeFinder nodeFinder;

    /**
     * Set only after a stop click succeeds; it switches the next attempts from the stop button to
     * OK.
     */
    private volatile boolean stopClicked;
    private volatile boolean okClicked;
    private volatile boolean clicking;

    public AltAccessibilityClicker(BoostManager manager, Context context) {
        this.manager = manager;
        this.context = context;
        nodeFinder = new NodeFinder();
    }

    @Override
    public boolean tryClickNode(Context context, String packageName, boolean isLastPackage) {
        return AccessibilityUtils.clickNode(context, packageName, isLastPackage);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event, AccessibilityService accessibilityService,
                                     Handler handler) {
        // While a click is still pending, or once OK is done, further events are ignored until the
        // callback or reset clears the flags.
        if (clicking || okClicked) {
            return;
        }
        clicking = true;
        // Captured so the callback judges the step it actually started, not the flag's value when
        // the result arrives.
        final boolean confirming = stopClicked;
        String[] node = confirming ? nodeFinder.findOkNode(context) : nodeFinder.findStopNode(context);
        ClickPerformer.performClick(accessibilityService, node, false, new ClickPerformer.ClickCallback() {
            @Override
            public void onResult(boolean clicked) {
                if (clicked && !confirming) {
                    BoostLog.log("alt click stop " + manager.currentPackage());
                    stopClicked = true;
                } else if (clicked) {
                    BoostLog.log("alt click ok " + manager.currentPackage());
                    okClicked = true;
                    manager.scheduleNext();
                }
                // Cleared on a failed click too, so the next event retries the same step.
                clicking = false;
            }
        }, handler);
    }

    @Override
    public void reset() {
        stopClicked = false;
        okClicked = false;
        clicking = false;
    }
}
