package com.talvivia.android.boostlibrary.boost;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talvivia.android.boostlibrary.helper.BoostResultFilter;
import com.talvivia.android.boostlibrary.model.AppInfo;
import com.talvivia.android.boostlibrary.model.AppResult;

import java.util.ArrayList;
import java.util.List;

/**
 * A normal boost: on its own thread, asks the system to end the background processes of each app,
 * and reports onBoostStarted, one onBoostItem per app and onBoostFinished through the handler.
 */
public class BoostTask implements BoostCallback<AppInfo> {
    private final Handler handler;

    /**
     * handler is where the reports run; null means the main thread. The context the boost uses
     * is the one passed to start.
     */
    public BoostTask(Context context, Handler handler) {
        this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
    }

    /**
     * listener may be null, when nobody follows the boost.
     */
    public void start(Context context, List<AppInfo> apps, final BoostProgressListener listener) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<AppInfo> queue = new ArrayList<>(apps);
        new Thread(() -> {
            report(listener == null ? null : listener::onBoostStarted);
            int total = queue.size();
            for (int i = 0; i < total; i++) {
                AppInfo app = queue.get(i);
                activityManager.killBackgroundProcesses(app.getPackageName());
                AppResult result = BoostResultFilter.toAppResult(app, total, i + 1);
                report(listener == null ? null : () -> listener.onBoostItem(result));
            }
            report(listener == null ? null : listener::onBoostFinished);
        }, "boost-task").start();
    }

    private void report(Runnable report) {
        if (report != null) {
            handler.post(report);
        }
    }
}
