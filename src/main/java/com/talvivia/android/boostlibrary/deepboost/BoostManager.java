/*
 * Singleton that runs a boost over a list of package names, one at a time. It orders its steps as
 * messages on a main-thread handler: 0 advances, 1 retries the click, 2 finishes, 3 reports
 * progress and 4 is the per-package timeout. start fills the queue, shows the overlay, picks a
 * clicker by mode and clicks the first package. The clicker's scheduleNext, or the timeout, then
 * drops the head and repeats until the queue is empty. Progress and the finish go to the
 * BoostProgressListener in mode 0 or the ResultListener in mode 1. release clears state only once
 * running is false.
 */
package com.talvivia.android.boostlibrary.deepboost;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.talvivia.android.boostlibrary.alternate.AltAccessibilityClicker;
import com.talvivia.android.boostlibrary.alternate.ResultCallback;
import com.talvivia.android.boostlibrary.boost.BoostCallback;
import com.talvivia.android.boostlibrary.helper.BoostResultFilter;
import com.talvivia.android.boostlibrary.helper.BoostVersionUtils;
import com.talvivia.android.boostlibrary.model.AppInfo;
import com.talvivia.android.boostlibrary.model.AppResult;
import com.talvivia.android.boostlibrary.util.BoostLog;
import com.talvivia.android.boostlibrary.util.CleanupHelper;
import com.talvivia.android.boostlibrary.util.OverlayWindow;
import com.talvivia.android.boostlibrary.util.ScreenMonitor;

import java.util.ArrayList;
import java.util.List;

public class BoostManager implements ResultCallback<String>, BoostCallback<String>,
        ScreenMonitor.ScreenListener {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile BoostManager instance;
    private Context appContext;
    private Context pageContext;
    private AccessibilityService accessibilityService;
    private ScreenMonitor screenMonitor;
    private ActivityManager activityManager;
    private OverlayWindow overlay;
    private boolean running = false;
    /**
     * Copy of the caller's list. Index 0 is always the package being worked on, and it is removed
     * on success or on timeout.
     */
    private List<String> pendingPackages = new ArrayList<>();
    /**
     * AppInfo entries that buildResult searches by package name to build progress items.
     */
    private List<AppInfo> results = new ArrayList<>();
    /**
     * Static and set by each start. The handlers read it to pick the listener type and the timeout
     * length.
     */
    private static int mode = 0;
    private BoostCallback.BoostProgressListener boostListener;
    private ResultCallback.ResultListener boostCallback;
    private AccessibilityHandler clicker;
    private View overlayView;
    /**
     * Queue size at start, used with the remaining size to number each item.
     */
    private int totalCount;
    private OnHomeListener homeListener;
    private OnFinishListener finishListener;


    /**
     * 单例中创建一个线程来执行操作
     */
    private HandlerThread workThread = new HandlerThread("acc");
    // 工作线程
    private Handler workHandler;
    /**
     * Every message handler runs on the main looper, so the queue changes they make run one after
     * another.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    removeCurrent(msg);
                    break;
                }
                case 1: {
                    handleClick(msg);
                    break;
                }
                case 2: {
                    handleFinish(msg);
                    break;
                }
                case 3: {
                    handleResult(msg);
                    break;
                }
                case 4: {
                    handleTimeout();
                    break;
                }
            }
        }
    };

    private BoostManager() {

    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads from each
     * creating an instance.
     */
    public static BoostManager getInstance() {
        if (instance == null) {
            synchronized (BoostManager.class) {
                if (instance == null) {
                    instance = new BoostManager();
                }
            }
        }
        return instance;
    }

    /**
     * Posted instead of calling removeCurrent directly, so the queue advances on the main thread
     * whatever thread the clicker calls from.
     */
    public void scheduleNext() {
        Message msg = Message.obtain();
        msg.what = 0;
        mainHandler.sendMessage(msg);
    }

    /**
     * Drops the finished head. If more packages remain, it posts a progress report, restarts the
     * timeout and schedules a delayed click for the new head. Otherwise it posts the finish.
     */
    private void removeCurrent(Message message) {
        if (!pendingPackages.isEmpty()) {
            BoostLog.log("remove " + currentPackage());
            pendingPackages.remove(0);
        }

        if (!pendingPackages.isEmpty()) {
            BoostLog.log("next " + currentPackage());
            scheduleClick(pendingPackages.get(0));
            scheduleTimeout(pendingPackages.get(0));
            scheduleCheck();
        } else {
            scheduleFinish();
        }
    }

    private void scheduleClick(String currentPackage) {
        // One-based position of the head. For example, totalCount 5 with 4 packages pending gives
        // done = 5 - 4 + 1 = 2.
        int done = totalCount - pendingPackages.size() + 1;
        Message message = Message.obtain();
        message.what = 3;
        message.arg1 = done;
        message.obj = currentPackage;
        mainHandler.sendMessage(message);
    }

    private void handleResult(Message message) {
        Object obj = message.obj;
        // Ignores messages whose obj is not a package-name String.
        if (obj != null && obj instanceof String) {
            String packageName = (String) obj;
            int done = message.arg1;
            // buildResult may return null when setResults held no entry for the package, and the
            // listener then receives null.
            if (mode == 0 && boostListener != null) {
                boostListener.onBoostItem(buildResult(packageName, totalCount, done));
            } else if (mode == 1 && boostCallback != null) {
                boostCallback.onResult(packageName, totalCount, done);
            }

            // Cleanup runs on every fourth item (done 4, 8, 12 and so on), in addition to the runs
            // at start and at finish.
            if (done % 4 == 0) {
                CleanupHelper.cleanup(appContext, activityManager, workHandler);
            }
        }
    }

    /**
     * Waits 500 ms before clicking the new head, after the progress message has gone out.
     */
    private void scheduleCheck() {
        if (!pendingPackages.isEmpty()) {
            Message msg = Message.obtain();
            msg.what = 1;
            mainHandler.sendMessageDelayed(msg, 500);
        }
    }

    private void handleClick(Message msg) {
        if (!pendingPackages.isEmpty()) {
            // Clears the clicker's flags first, so a stale finished flag from the last package
            // can't block scheduleNext for this one.
            clicker.reset();
            clicker.tryClickNode(pageContext, pendingPackages.get(0),
                    pendingPackages.size() != 1 ? false : true);
        }
    }


    private void scheduleFinish() {
        Message msg = Message.obtain();
        msg.what = 2;
        mainHandler.sendMessage(msg);
    }

    private void handleFinish(Message msg) {
        // Removes any pending timeout so a message 4 can't fire after the run has ended.
        cancelTimeout();
        finishBoost();
    }

    /**
     * Keeps at most one timeout pending by removing the earlier one first. The delay is 3 s, or 6
     * s in mode 1 when BoostVersionUtils reports support.
     */
    private void scheduleTimeout(String pkgName) {

        cancelTimeout();

        Message msg = Message.obtain();
        msg.what = 4;
        msg.obj = pkgName;
        long delay = 3 * 1000;
        if (mode == 1 && BoostVersionUtils.isVersionSupported()) {
            delay = 6 * 1000;
        }

        mainHandler.sendMessageDelayed(msg, delay);
    }

    private void cancelTimeout() {
        mainHandler.removeMessages(4);
    }

    /**
     * Same advance as removeCurrent, but reached when the clicker did not call scheduleNext within
     * the timeout. The head is dropped either way.
     */
    private void handleTimeout() {
        if (!pendingPackages.isEmpty()) {
            BoostLog.log("time out remove " + pendingPackages.get(0));
            pendingPackages.remove(0);
        }
        if (!pendingPackages.isEmpty()) {
            scheduleClick(pendingPackages.get(0));
            // 再次倒计时
            scheduleTimeout(pendingPackages.get(0));

            scheduleCheck();
            BoostLog.log("time out next " + pendingPackages.get(0));
        } else {
            scheduleFinish();
            BoostLog.log("time out finish");
        }
    }


    /**
     * Listeners are notified before release, because release nulls them. running must be false
     * first, or release would do nothing.
     */
    private void finishBoost() {
        CleanupHelper.cleanup(appContext, activityManager, workHandler);
        if (mode == 0 && boostListener != null) {
            boostListener.onBoostFinished();
        } else if (mode == 1 && boostCallback != null) {
            boostCallback.onFinish();
        }
        if (overlay != null) {
            overlay.dismiss();
        }
        if (screenMonitor != null) {
            screenMonitor.unregister(appContext);
        }
        running = false;
        release();
        BoostLog.log("all finished");
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Returns an empty string rather than null when the queue is empty, so log lines and callers
     * never see null.
     */
    public String currentPackage() {
        return pendingPackages.isEmpty() ? "" : pendingPackages.get(0);
    }

    /**
     * Events are forwarded only while a clicker exists. The service reference is kept from the
     * first event, and release clears it.
     */
    public void onAccessibilityEvent(AccessibilityEvent event, AccessibilityService accessibilityService) {
        if (clicker != null) {
            clicker.onAccessibilityEvent(event, accessibilityService, workHandler);
        }
        if (this.accessibilityService == null) {
            this.accessibilityService = accessibilityService;
        }
    }

    // 外部手动终止
    public void stop() {
        // Clearing every main-handler message cancels pending clicks, progress, timeouts and
        // finish, so no finish callback is sent after a manual stop.
        running = false;
        mainHandler.removeCallbacksAndMessages(null);
        releaseOverlay();
        if (screenMonitor != null) {
            screenMonitor.unregister(appContext);
        }
        release();

    }

    /**
     * The queue is cleared before the empty check, so an empty list still drops leftover packages
     * but starts nothing.
     */
    public void start(Context context, List<String> packageNames, int mode) {
        pendingPackages.clear();
        pendingPackages.addAll(packageNames);
        if (pendingPackages.isEmpty()) {
            return;
        }
        appContext = context.getApplicationContext();
        // Page-level actions use the Activity when one was passed, and otherwise fall back to the
        // application context.
        pageContext = (context instanceof Activity) ? context : appContext;

        // The handler guard keeps workThread.start from being called a second time, which a
        // HandlerThread does not allow.
        if (workHandler == null) {
            workThread.start();
            workHandler = new Handler(workThread.getLooper());
        }

        if (activityManager == null) {
            activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        }

        CleanupHelper.cleanup(appContext, activityManager, workHandler);

        BoostManager.mode = mode;
        totalCount = pendingPackages.size();
        running = true;
        if (screenMonitor == null) {
            screenMonitor = new ScreenMonitor();
        }
        screenMonitor.register(appContext, this);
        // overlayView must be set beforehand through setOverlayView, because releaseOverlay clears
        // it.
        overlay = new OverlayWindow(appContext, overlayView);
        overlay.show();
        // Mode 0 uses the stop-and-OK clicker; any other mode uses AltAccessibilityClicker.
        if (mode == 0) {
            clicker = new AccessibilityClicker(this, appContext);
        } else {
            clicker = new AltAccessibilityClicker(this, appContext);
        }

        // The first package gets its progress message and timeout here and is clicked straight
        // away, without the 500 ms delayed click used for later packages.
        scheduleClick(packageNames.get(0));

        scheduleTimeout(packageNames.get(0));
        clicker.tryClickNode(pageContext, packageNames.get(0), pendingPackages.size()
                != 1 ? false : true);
        BoostLog.log("start " + currentPackage());
    }

    public void startWithListener(Context context, List<String> packageNames,
                                  BoostCallback.BoostProgressListener listener) {
        this.boostListener = listener;
        // Always runs in mode 0, so progress goes to this listener.
        start(context, packageNames, 0);
    }

    public void setOverlayView(View overlayView) {
        this.overlayView = overlayView;
    }

    /**
     * Copies the list, so later changes to the caller's list do not affect lookups.
     */
    public void setResults(List<AppInfo> results) {
        this.results.clear();
        this.results.addAll(results);
    }

    /**
     * Returns the first AppInfo with a matching package name, converted with the totals, or null
     * when there is none.
     */
    public AppResult buildResult(String packageName, int total, int done) {
        AppInfo target = null;
        for (AppInfo result : results) {
            if (result.getPackageName().equals(packageName)) {
                target = result;
                break;
            }
        }
        return target != null ? BoostResultFilter.toAppResult(target, total, done) : null;
    }

    /**
     * Also drops overlayView, so a later start needs setOverlayView again.
     */
    public void releaseOverlay() {
        if (overlay != null) {
            overlay.hide();
            overlay = null;
            overlayView = null;
        }
    }

    public void notifyFinished() {
        if (finishListener != null) {
            finishListener.onFinished();
        }
    }

    public void setFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public void setHomeListener(OnHomeListener homeListener) {
        this.homeListener = homeListener;
    }

    /**
     * Does nothing while running, so a running boost keeps its listeners and queue. stop and
     * finishBoost set running to false before calling it.
     */
    public void release() {
        if (!running) {
            clicker = null;
            appContext = null;
            pageContext = null;
            accessibilityService = null;
            boostListener = null;
            boostCallback = null;
            screenMonitor = null;
            homeListener = null;
            finishListener = null;
            results.clear();
            pendingPackages.clear();
            BoostLog.log("release");
        }
    }

    @Override
    public void onHomePressed() {
        if (homeListener != null) {
            homeListener.onBoostStopped();
        }
        stop();
        BoostLog.log("home ----  stop");
    }

    public interface OnHomeListener {
        void onBoostStopped();
    }

    public interface OnFinishListener {
        void onFinished();
    }

}
