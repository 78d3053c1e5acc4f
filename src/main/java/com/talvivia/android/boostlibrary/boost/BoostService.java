package com.talvivia.android.boostlibrary.boost;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.view.View;

import com.talvivia.android.boostlibrary.deepboost.BoostManager;
import com.talvivia.android.boostlibrary.helper.BoostHelper;
import com.talvivia.android.boostlibrary.helper.BoostLegacyHelper;
import com.talvivia.android.boostlibrary.helper.BoostModernHelper;
import com.talvivia.android.boostlibrary.helper.BoostResultFilter;
import com.talvivia.android.boostlibrary.helper.BoostVersionUtils;
import com.talvivia.android.boostlibrary.model.AppInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Bound service behind the power-protect page: it scans the running apps, runs a normal boost
 * (BoostTask) or a deep boost through the Settings pages (BoostManager).
 */
public class BoostService extends Service {
    private final IBinder binder = new LocalBinder();
    /**
     * True from the start of a boost until stopBoost, so the page that shows the result stops the
     * boost instead of closing.
     */
    private boolean boosting;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setOnFinishListener(BoostManager.OnFinishListener listener) {
        BoostManager.getInstance().setFinishListener(listener);
    }

    public void setOnHomeListener(BoostManager.OnHomeListener listener) {
        BoostManager.getInstance().setHomeListener(listener);
    }

    /**
     * Starts a scan, with memory, that reports to listener; skipPackages are left out.
     */
    public void setBoostProgressListener(BoostHelper.BoostProgressListener listener, Collection<String> skipPackages) {
        BoostHelper helper = BoostVersionUtils.isModernVersion() ? new BoostModernHelper(this) : new BoostLegacyHelper(this);
        helper.scan(listener, skipPackages, true);
    }

    public List<AppInfo> filterBoostList(List<AppInfo> apps) {
        return BoostResultFilter.filter(apps);
    }

    /**
     * Force-stops each app through its App-info page while overlay shows the progress. Needs the
     * boost accessibility service turned on.
     */
    public void startDeepBoost(Activity activity, BoostCallback.BoostProgressListener listener, List<AppInfo> apps,
                               View overlay) {
        List<String> packageNames = new ArrayList<>();
        for (AppInfo app : apps) {
            packageNames.add(app.getPackageName());
        }
        boosting = true;
        BoostManager manager = BoostManager.getInstance();
        manager.setOverlayView(overlay);
        manager.setResults(apps);
        manager.startWithListener(activity, packageNames, listener);
    }

    public void startBoost(Context context, List<AppInfo> apps, BoostCallback.BoostProgressListener listener) {
        boosting = true;
        new BoostTask(this, null).start(context, apps, listener);
    }

    public boolean isBoosting() {
        return boosting || BoostManager.getInstance().isRunning();
    }

    public void stopBoost() {
        boosting = false;
        BoostManager.getInstance().stop();
    }

    /**
     * Takes down the deep boost's overlay once its result has been shown.
     */
    public void complete() {
        BoostManager.getInstance().releaseOverlay();
    }

    /**
     * Drops the listeners given to BoostManager, unless a deep boost is still running.
     */
    public void release() {
        BoostManager.getInstance().release();
    }

    public class LocalBinder extends Binder {
        public BoostService getService() {
            return BoostService.this;
        }
    }
}
