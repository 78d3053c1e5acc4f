/*
 * Hosts the power protect page: a scan view lists apps, and the user's choice leads to a normal
 * boost or, after an accessibility prompt, a deep boost, ending in a result fragment. onCreate
 * sets up the toolbar, registers the activity as the scan listener and binds BoostService, which
 * then reports back through the finish, home and progress listener methods here. Usage lists
 * arrive in showAppUseages and boost lists in showBoostResult, which starts the service's boost
 * and sets the boosting flag that holds back the back key. After a deep boost, showDeepBoostTime
 * shows the result and posts three delayed runnables that restart the page, reset the flag and
 * stop the boost. Teardown releases the service before unbinding it.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.view.impl;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.talvivia.android.boostlibrary.boost.BoostCallback;
import com.talvivia.android.boostlibrary.boost.BoostService;
import com.talvivia.android.boostlibrary.deepboost.BoostManager;
import com.talvivia.android.boostlibrary.model.AppInfo;
import com.talvivia.android.boostlibrary.model.AppResult;
import com.talvivia.android.boostlibrary.helper.BoostHelper;
import com.talvivia.android.lib.charging.service.BatteryService;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.analytics.AnalyticsTracker;
import com.talvivia.android.solo.batteryapp.boost.event.BoostCompleteEvent;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.config.AdConfig;
import com.talvivia.android.solo.batteryapp.common.config.ProtectedPackages;
import com.talvivia.android.solo.batteryapp.common.utils.AccessibilityDialog;
import com.talvivia.android.solo.batteryapp.common.utils.BoostStarter;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;
import com.talvivia.android.solo.batteryapp.common.utils.StatusBarUtils;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;
import com.talvivia.android.solo.batteryapp.powerprotect.di.DaggerPowerProtectComponent;
import com.talvivia.android.solo.batteryapp.powerprotect.di.PowerProtectModule;
import com.talvivia.android.solo.batteryapp.powerprotect.presenter.PowerProtectPresenter;
import com.talvivia.android.solo.batteryapp.powerprotect.view.DeepBoostCallback;
import com.talvivia.android.solo.batteryapp.powerprotect.view.PowerProtectScanCallback;
import com.talvivia.android.solo.batteryapp.powerprotect.view.PowerProtectView;
import com.talvivia.android.solo.batteryapp.powerprotect.widget.PowerProtectBoostView;
import com.talvivia.android.solo.batteryapp.powerprotect.widget.PowerProtectSacnView;
import com.talvivia.android.solo.batteryapp.result.ResultItem;
import com.talvivia.android.solo.batteryapp.result.view.ResultFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class PowerProtectActivity extends BaseActivity<PowerProtectPresenter, PowerProtectView>
        implements BoostCallback.BoostProgressListener,
        BoostHelper.BoostProgressListener, BoostManager.OnFinishListener, BoostManager.OnHomeListener,
        AccessibilityDialog.AccessibilityCallback, DeepBoostCallback, PowerProtectView, PowerProtectScanCallback {
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.power_protect_root_view)
    FrameLayout mRootView;
    @BindView(R.id.scan_view)
    PowerProtectSacnView mScanView;
    @BindView(R.id.fl_root_view)
    FrameLayout mFrameLayout;

    /**
     * Set when showBoostResult starts a boost and cleared by onResultShown; while set, the back
     * key is dropped and finishBoost does nothing.
     */
    boolean boosting = false;

    /**
     * Set by onBoostStopped; the next onStart recreates the activity, and the new instance starts
     * with this false again.
     */
    private boolean pendingRecreate = false;

    @Inject
    PresenterProvider<PowerProtectPresenter> presenterProvider;

    private BoostService boostService;
    PowerProtectBoostView boostView;
    /**
     * The block row added in showAppUseages when the presenter is disabled; kept so applyUsageList
     * can find and remove that exact instance.
     */
    private AppUseage blockItem;
    /**
     * Built while the activity is constructed on the main thread, so its delayed steps run there.
     */
    private Handler handler = new Handler();

    /**
     * One result fragment per activity instance; bindBoostService requests its ad first and
     * showResultPage shows it later.
     */
    ResultFragment resultFragment = new ResultFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        setupScanListener();
        bindBoostService();
    }

    private void bindBoostService() {
        // Needs at least three ids, read at indices 0 to 2; the ad is requested before the service
        // is bound.
        String[] ids = AdConfig.secondaryAdIds;
        resultFragment.showAd(ids[0], ids[1], ids[2]);
        Intent intent = new Intent(this, BoostService.class);
        // BIND_AUTO_CREATE starts the service if needed; boostService stays null until
        // onServiceConnected, so the boost methods check it.
        bindService(intent, boostConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (pendingRecreate) {
            recreate();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected PresenterProvider<PowerProtectPresenter> getPresenter() {
        return presenterProvider;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_power_protect;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerPowerProtectComponent.builder()
                .appComponent(appComponent)
                .powerProtectModule(new PowerProtectModule())
                .build()
                .inject(this);
    }

    private void setupToolbar() {
        if (null != mToolbar) {
            setSupportActionBar(mToolbar);
            mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            StatusBarUtils.setTransparent(this);
            StatusBarUtils.fitToolbar(this, mToolbar);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setupScanListener() {
        mScanView.setScanListener(this);
    }

    /**
     * Keeps boostService in step with the binding: the connected service gets this activity as
     * finish, home and progress listener, along with the protected packages, and a disconnect
     * clears the reference.
     */
    private ServiceConnection boostConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            BoostService.LocalBinder binder = (BoostService.LocalBinder) service;
            boostService = binder.getService();
            boostService.setOnFinishListener(PowerProtectActivity.this);
            boostService.setOnHomeListener(PowerProtectActivity.this);
            boostService.setBoostProgressListener(PowerProtectActivity.this,
                    ProtectedPackages.getPackages());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            boostService = null;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        BoostStarter.getInstance().attach(this);
    }

    // 拦截BACK
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Skipping the superclass keeps the default back handling from closing the page while a
        // boost runs.
        if(keyCode == KeyEvent.KEYCODE_BACK && boosting){
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release runs while the service is still bound, before unbindService.
        if (boostService != null) {
            boostService.release();
        }
        boostView = null;
        unbindService(boostConnection);
    }

    @Override
    public void showAppUseages(List<AppUseage> usageList) {
        if (usageList != null && usageList.size() > 0) {
            // When the presenter is disabled, a block entry is put at index 0. That same instance is later
            // found and removed in applyUsageList. usageList must be mutable.
            if (presenter != null && !presenter.isEnabled()) {
                blockItem = new AppUseage();
                blockItem.setBlock(true);
                blockItem.itemType = 0;
                usageList.add(0, blockItem);
            }
            mScanView.startScan(usageList);
        } else {
            // Null or empty list: no scan runs and the scan view goes straight to its finished
            // state.
            mScanView.onScanFinished();
        }
    }

    @Override
    public void showBoostResult(List<AppInfo> boostList, HashMap<String, Integer> detailInfo, boolean deepBoost) {
        // Without a connected service nothing happens and boosting stays false.
        if (boostService != null) {
            createBoostView();
            if(deepBoost){
                // Deep boost: the service gets the boost view itself and this activity as its deep
                // boost callback, so the view is not added to mRootView here.
                boostService.startDeepBoost(this, this, boostList, boostView);
                boostView.setTitle(getString(R.string.main_power_protect));
            }else{
                // Normal boost: the service gets no view, so the page adds boostView to mRootView
                // itself.
                boostService.startBoost(this, boostList, null);
                boostView.setTitle(getString(R.string.main_batery_status_optimize));
                mRootView.addView(boostView);
            }
            // Runs on both paths after the title is set; boosting is set last, so the back key is
            // held only once a boost has started.
            boostView.startBoost(boostList, detailInfo);
            boosting = true;
        }
    }

    private void createBoostView() {
        // A fresh view is inflated for each boost, replacing any earlier reference; a null parent
        // leaves it unattached until added.
        boostView = (PowerProtectBoostView) LayoutInflater.from(this).inflate(R.layout.power_protect_boost_root_view, null);
        boostView.setBoostListener(this);
    }

    final void stopBoost(){
        // While the service is still boosting it is only stopped and the page stays; otherwise the
        // boost is completed and the activity finishes. Either way the boost view is then removed
        // from the root.
        if (boostService != null) {
            if (boostService.isBoosting()) {
                boostService.stopBoost();
            } else {
                boostService.complete();
                finish();
            }
        }
        mRootView.removeView(boostView);
    }

    @Override
    public void onDismiss() {
        // Dismissing the accessibility prompt falls back to a normal boost of the current scan
        // list, with the cancel choice logged.
        applyUsageList(mScanView.getAppUseages(), false);
        String event1 = ResourceUtils.getString(R.string.force_save_power_agree);
        HashMap<String, Object> values1 = new HashMap<>();
        values1.put(ResourceUtils.getString(R.string.button_name),
                ResourceUtils.getString(R.string.open_permission_cancel));
        AnalyticsTracker.getInstance().logEvent(event1, values1);
    }

    @Override
    public void onFinished() {
        // Accepting the prompt brings this activity back through restartActivity and logs the open
        // choice.
        restartActivity();
        String event1 = ResourceUtils.getString(R.string.force_save_power_agree);
        HashMap<String, Object> values1 = new HashMap<>();
        values1.put(ResourceUtils.getString(R.string.button_name),
                ResourceUtils.getString(R.string.open));
        AnalyticsTracker.getInstance().logEvent(event1, values1);
    }

    final void restartActivity(){
        Intent intent = new Intent(PowerProtectActivity.this, PowerProtectActivity.class);
        // CLEAR_TOP with SINGLE_TOP clears activities above an existing instance in the task and
        // hands it the intent instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onBoostStopped() {
        // Only flags the state; onStart performs the recreate.
        pendingRecreate = true;
    }

    @Override
    public void onBoostStarted() {

    }

    @Override
    public void onBoostItem(AppResult appResult) {

    }

    @Override
    public void onScanFinished(List<AppInfo> removeList) {
        // Receives the service's scan result; with no presenter the list is dropped.
        if (presenter != null) {
            // The list is filtered by the service before it is handed to the presenter.
            presenter.showProcessList(boostService.filterBoostList(removeList));
        }
    }

    @Override
    public void onItemScanned(int i, int i2, String s) {

    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showDeepBoostPrompt() {
        AccessibilityDialog.showAccessibilityDialog(this, this);
        String event1 = ResourceUtils.getString(R.string.force_save_power_agree);
        HashMap<String, Object> values1 = new HashMap<>();
        values1.put(ResourceUtils.getString(R.string.button_name),
                ResourceUtils.getString(R.string.open_permission));
        AnalyticsTracker.getInstance().logEvent(event1, values1);
    }

    @Override
    public void showScanResult(List<AppUseage> useages) {
        // Results handed back by the scan view go to a deep boost.
        applyUsageList(useages, true);
    }

    private void applyUsageList(List<AppUseage> useages, boolean deepBoost) {
        if (presenter != null) {
            // The block entry is taken out before the refresh, so the presenter never sees it. If it is still
            // marked as a block, the presenter is enabled and BatteryService is started with the fixed source
            // id.
            if (blockItem != null && useages != null && useages.contains(blockItem)) {
                if (blockItem.getBlock()) {
                    presenter.setEnabled(true);
                    BatteryService.startWithSource(SoloBatteryApplication.getInstance(), "1002262");
                }
                useages.remove(blockItem);
            }
            presenter.refreshAppUsage(useages, deepBoost);
        } else {
            // Without the presenter there is nothing to refresh, so the page closes.
            finish();
        }
    }

    @Override
    public void showUsageSafe() {
        // No content text, only the safe message as the button text, and the result ad is
        // scheduled.
        showResultPage(null, getString(R.string.power_protect_useage_safe));
        resultFragment.showAdDelayed();
    }

    @Override
    public void showDeepBoostTime(String saveTime) {
        // For example, saveTime "30" gives the description "30" followed by the suffix, and 30 saved
        // minutes.
        String description = saveTime + getString(R.string.power_protect_deep_boost_save_time);
        showResultPage(description, getString(R.string.power_protect_deep_boost_title));
        if (presenter != null) {
            // A saveTime that is not integer text throws NumberFormatException.
            int savedMinutes = Integer.valueOf(saveTime);
            presenter.setDeepSavedMinutes(savedMinutes);
            presenter.setLastBoostTime(System.currentTimeMillis());
            EventBus.getDefault().post(new BoostCompleteEvent());
        }

        // Delays count from this call: restart at 500 ms, onResultShown at 1500 ms clears boosting
        // and shows the ad, then stopBoost at 2500 ms.
        handler.postDelayed(RestartActivityRunnable.create(PowerProtectActivity.this), 500);
        handler.postDelayed(ResetResultRunnable.create(PowerProtectActivity.this), 1500);
        handler.postDelayed(FinishBoostRunnable.create(PowerProtectActivity.this), 2500);
    }

    static void onResultShown(PowerProtectActivity activity) {
        // Clearing boosting here lets the back key through again and lets finishBoost act.
        activity.resultFragment.showAdDelayed();
        activity.boosting = false;
    }

    @Override
    public void finishBoost() {
        // Ignored while a boost runs; acts only after onResultShown or before any boost started.
        if (!boosting) {
            stopBoost();
        }
    }

    private void showResultPage(String content, String buttonText) {
        // Skips the fragment work once the activity is destroyed, since delayed and service
        // callbacks can still arrive.
        if (isDestroyed()) {
            return;
        }
        String title;
        // The title follows the last boost view, normal or deep; with no boost it falls back to
        // the power protect title.
        if (boostView != null) {
            title = boostView.getTitle();
        } else {
            title = getString(R.string.main_power_protect);
        }
        ResultItem resultItem = new ResultItem(title, content, buttonText, null, 1);
        resultFragment.setResultModel(resultItem);
        mFrameLayout.setVisibility(View.VISIBLE);
        FragmentManager fm = getSupportFragmentManager();
        resultFragment.showIn(fm, R.id.fl_root_view);
        // The scan view is taken out of the root once the result fragment fills fl_root_view.
        mRootView.removeView(mScanView);
    }
}
