/*
 * Screen that runs one boost pass and then shows its result. The presenter decides whether a boost
 * is needed. If so, a version-specific BoostHelper scans with this activity as listener, and each
 * scanned package outside ProtectedPackages joins a five-column grid. When the scan finishes, a
 * BoostTask receives the filtered list while the grid empties in timed batches and the time-left
 * digits animate toward a new estimate. Once the grid is empty, or at once when no boost is
 * needed, the ResultFragment replaces the boost views inside fl_root_view; the back key is ignored
 * from the start of a boost until that happens.
 */
package com.talvivia.android.solo.batteryapp.boost.view.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.talvivia.android.boostlibrary.boost.BoostCallback;
import com.talvivia.android.boostlibrary.boost.BoostTask;
import com.talvivia.android.boostlibrary.helper.BoostHelper;
import com.talvivia.android.boostlibrary.helper.BoostLegacyHelper;
import com.talvivia.android.boostlibrary.helper.BoostModernHelper;
import com.talvivia.android.boostlibrary.helper.BoostResultFilter;
import com.talvivia.android.boostlibrary.helper.BoostVersionUtils;
import com.talvivia.android.boostlibrary.model.AppInfo;
import com.talvivia.android.boostlibrary.model.AppResult;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.analytics.AnalyticsTracker;
import com.talvivia.android.solo.batteryapp.background.event.BatteryConfig;
import com.talvivia.android.solo.batteryapp.background.service.impl.BatteryStatisticsService;
import com.talvivia.android.solo.batteryapp.boost.adapter.BoostAdapter;
import com.talvivia.android.solo.batteryapp.boost.adapter.BoostItemAnimator;
import com.talvivia.android.solo.batteryapp.boost.adapter.SpaceItemDecoration;
import com.talvivia.android.solo.batteryapp.boost.event.BoostCompleteEvent;
import com.talvivia.android.solo.batteryapp.boost.di.BoostModule;
import com.talvivia.android.solo.batteryapp.boost.di.DaggerBoostComponent;
import com.talvivia.android.solo.batteryapp.boost.presenter.BoostPresenter;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.config.AdConfig;
import com.talvivia.android.solo.batteryapp.common.config.ProtectedPackages;
import com.talvivia.android.solo.batteryapp.common.utils.AnimatorHelper;
import com.talvivia.android.solo.batteryapp.common.utils.BatteryTimeEstimator;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;
import com.talvivia.android.solo.batteryapp.common.utils.ScreenUtils;
import com.talvivia.android.solo.batteryapp.common.utils.SpanUtils;
import com.talvivia.android.solo.batteryapp.common.utils.StatusBarUtils;
import com.talvivia.android.solo.batteryapp.common.widget.SweepGradientIndicator;
import com.talvivia.android.solo.batteryapp.result.ResultItem;
import com.talvivia.android.solo.batteryapp.result.view.ResultFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public final class BoostActivity extends BaseActivity<BoostPresenter, Object>
        implements BoostCallback.BoostProgressListener, BoostHelper.BoostProgressListener {

    /**
     * Static, so every instance shares it; onDestroy removes this activity's pending batch
     * runnable from it so no removal runs after the screen is gone.
     */
    private static Handler handler = new Handler();
    /**
     * Kept in one field so the exact object removeScannedBatch posts can be cancelled in
     * onDestroy; removeCallbacks matches by identity, and a fresh method reference could be a
     * different object.
     */
    private final Runnable removeBatchRunnable = this::removeScannedBatch;
    @Inject
    PresenterProvider<BoostPresenter> presenterProvider;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.power_scan_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.boost_circle_progress)
    ImageView mCircleView;
    @BindView(R.id.boost_power_time_left_before_hour)
    TextView mTimeLeftBeforeHour;
    @BindView(R.id.boost_power_time_left_before_minute)
    TextView mTimeLeftBeforeMinute;
    @BindView(R.id.boost_root_view)
    View mBoostRootView;
    @BindView(R.id.root_view)
    ViewGroup mRootView;
    @BindView(R.id.power_scan_progress_container)
    View mProgressContainer;
    @BindView(R.id.power_scan_status)
    TextView mPowerScanStatus;
    @BindView(R.id.fl_root_view)
    FrameLayout mFrameLayout;
    private BoostAdapter adapter;
    private SweepGradientIndicator progressDrawable;
    /**
     * Minutes the clean is counted as gaining; set in startCleaning, read by updateTimeLeft and
     * handed to the presenter in onBoostFinished.
     */
    private int savedMinutes;
    /**
     * The same list object is given to the adapter in setupViews, so every add, remove or clear
     * here must be followed by the matching notify call on the adapter.
     */
    private List<AppInfo> scanItems = new ArrayList<>();
    private boolean needsBoost = true;
    /**
     * Set by the first presenter delivery, so the boost starts once per opening of the screen.
     */
    private boolean boostStarted = false;
    /**
     * True from startBoost while a boost is running; onKeyDown swallows the back key until
     * showResultFragment sets it false.
     */
    private boolean backBlocked = false;
    /**
     * Created with the activity so loadResultAd can hand it ad ids before it is shown.
     */
    private ResultFragment resultFragment = new ResultFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadResultAd();
        setupToolbar();
        handleIntent(getIntent());
    }

    private void loadResultAd() {
        // Indexes 0 to 2 are read, so primaryAdIds must hold at least three entries or this throws
        // ArrayIndexOutOfBoundsException.
        String[] adId = AdConfig.primaryAdIds;
        resultFragment.showAd(adId[0], adId[1], adId[2]);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only logs analytics here; a reused instance starts no second boost because boostStarted
        // is never reset.
        handleIntent(intent);
    }

    /**
     * The loader delivers the presenter again on every start; only the first delivery starts the
     * boost.
     */
    @Override
    protected void afterPresenterLoaded() {
        if (!boostStarted) {
            boostStarted = true;
            startBoost();
        }
    }

    /**
     * Reached only through the first afterPresenterLoaded, so presenter is already set; chooses
     * between scanning now and showing the result straight away.
     */
    protected void startBoost() {
        assert (presenter != null);
        // One answer drives both whether the scan runs and whether the back key is blocked during
        // it.
        needsBoost = presenter.needsBoost();
        backBlocked = needsBoost;
        if (needsBoost) {
            BoostHelper boostHelper;
            if (BoostVersionUtils.isModernVersion()) {
                boostHelper = new BoostModernHelper(this.getApplicationContext());
            } else {
                boostHelper = new BoostLegacyHelper(this.getApplicationContext());
            }
            // This activity is passed as the progress listener; the modern or legacy helper is
            // chosen by BoostVersionUtils, and setupViews builds the grid and adapter right after
            // the scan call.
            boostHelper.scan(this, ProtectedPackages.getPackages(), true);
            setupViews();
            mCircleView.setVisibility(View.VISIBLE);
            mProgressContainer.setVisibility(View.VISIBLE);
        } else {
            // No-boost path: the result carries the best-status message and a null description,
            // and setupViews never runs, so progressDrawable stays null.
            showResult(null,
                    getString(R.string.main_batery_status_des_best));
            // Posted rather than called directly, so the fragment is shown on a later pass of the
            // main loop after the current callback has returned.
            mRootView.post(() -> showResultFragment());
        }
    }

    private void handleIntent(Intent intent) {
        // -1 when the extra is missing, which falls to the default branch; 1 and 2 each log one
        // extra event with its own name and parameter, while the total tap event below is logged
        // for every intent.
        int noticeId = intent.getIntExtra("BOOST_ACTIVITY_OPEN_CHANNEL_KEY", -1);
        HashMap<String, Object> params = new HashMap<>();
        switch (noticeId) {
            case 1: {
                String eventName = ResourceUtils.getString(R.string.notification_click);
                params.put(ResourceUtils.getString(R.string.notification_name),
                        ResourceUtils.getString(R.string.save_power_notice));
                AnalyticsTracker.getInstance().logEvent(eventName, params);
                break;
            }
            case 2: {
                String eventName = ResourceUtils.getString(R.string.click_behavior);
                params.put(ResourceUtils.getString(R.string.click_from),
                        ResourceUtils.getString(R.string.resident_notification));
                AnalyticsTracker.getInstance().logEvent(eventName, params);
                break;
            }
            default:
                break;
        }
        String totalEventName = ResourceUtils.getString(R.string.save_power_on_tap_total);
        HashMap<String, Object> totalParams = new HashMap<>();
        totalParams.put(ResourceUtils.getString(R.string.button_name), ResourceUtils.getString(R.string.save_power_on_tap));
        AnalyticsTracker.getInstance().logEvent(totalEventName, totalParams);
    }

    /**
     * set up views and data.
     */
    private void setupViews() {
        // Five columns; removeScannedBatch removes five items at a time from the front, so each
        // step clears one full top row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dpToPx(getApplicationContext(), 16f)));
        BoostItemAnimator itemAnimator = new BoostItemAnimator();
        // The 500 ms removal animation fits inside the 1000 ms gap between batches in
        // removeScannedBatch.
        itemAnimator.setRemoveDuration(500);
        mRecyclerView.setItemAnimator(itemAnimator);
        adapter = new BoostAdapter(scanItems);
        mRecyclerView.setAdapter(adapter);

        // update time
        BatteryConfig batteryConfig = BatteryStatisticsService.getBatteryInfo();
        // These digits are later parsed as integers by updateTimeLeft, so this must run before
        // startCleaning.
        mTimeLeftBeforeHour.setText(BatteryTimeEstimator.formatHoursPart(batteryConfig.getLevelOrMax()));
        mTimeLeftBeforeMinute.setText(BatteryTimeEstimator.formatMinutesPart(batteryConfig.getLevelOrMax()));

        // Spinning ring shown in mCircleView for the whole scan and clean; stopped in
        // showResultFragment.
        progressDrawable = new SweepGradientIndicator();
        progressDrawable.setArcScale(0.98f);
        progressDrawable.setStrokeRatio(0.016f);
        progressDrawable.setDuration(1000);
        progressDrawable.start();
        mCircleView.setImageDrawable(progressDrawable);
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);

        StatusBarUtils.setTransparent(this);
        StatusBarUtils.fitToolbar(this, mToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            String title = getString(R.string.main_batery_status_optimize);
            actionBar.setTitle(title);
        }
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerBoostComponent.builder()
                .baseComponent(appComponent)
                .boostModule(new BoostModule())
                .build()
                .inject(this);
    }

    @Override
    protected PresenterProvider<BoostPresenter> getPresenter() {
        return presenterProvider;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boost;
    }

    @Override
    public void onBoostItem(AppResult appResult) {
    }

    @Override
    public void onScanFinished(List<AppInfo> appResults) {
        // The status text changes at once, and the clean starts 1000 ms later through the status
        // view's message queue.
        mPowerScanStatus.setText(getString(R.string.boost_scan_description_system));
        mPowerScanStatus.postDelayed(() -> startCleaning(appResults), 1000);
    }

    /**
     * Starts the clean, then sets savedMinutes, the time animation and the batch removal from the
     * unfiltered list size.
     */
    final void startCleaning(List<AppInfo> appResults) {
        BoostTask boostTask = new BoostTask(SoloBatteryApplication.getInstance(), null);
        boostTask.start(getApplicationContext(), BoostResultFilter.filter(appResults), this);
        //update time
        savedMinutes = BatteryTimeEstimator.randomSum3(appResults.size());
        mPowerScanStatus.setText(getString(R.string.boost_scan_description_clean));
        // updateTimeLeft needs savedMinutes from the line above; removeScannedBatch then starts
        // the batch loop that ends in the result screen.
        updateTimeLeft();
        removeScannedBatch();
    }

    private void showResult(CharSequence desc, String doneMsg) {
        String title = getString(R.string.main_batery_status_optimize);
        // Only stores the model in resultFragment; nothing is visible until showResultFragment
        // runs.
        ResultItem item = new ResultItem(title, desc, doneMsg, null, 0);
        resultFragment.setResultModel(item);
    }

    private void updateTimeLeft() {
        String lessHours = BatteryTimeEstimator.formatHours(BatteryStatisticsService.getBatteryInfo().getLevelOrMax(),
                savedMinutes);
        String lessMinutes = BatteryTimeEstimator.formatMinutes(BatteryStatisticsService.getBatteryInfo().getLevelOrMax(),
                savedMinutes);
        // Integer.valueOf throws NumberFormatException unless each string is a plain integer, so
        // the digit views must still hold the numbers set in setupViews.
        Integer hoursDestTime = Integer.valueOf(lessHours);
        Integer minutesDestTime = Integer.valueOf(lessMinutes);
        Integer curHoursTime = Integer.valueOf(mTimeLeftBeforeHour.getText().toString());
        Integer curMinutesTime = Integer.valueOf(mTimeLeftBeforeMinute.getText().toString());
        // When the minutes must not simply rise they wrap through the hour. For example, 50 to 05
        // runs 50 to 59 over 0 to 500 ms, then 0 to 5 over 500 to 1000 ms, and equal values make a
        // full 0 to 59 loop.
        if (curMinutesTime < minutesDestTime) {
            // curMinutesTime < minutesDestTime
            AnimatorHelper.animateNumber(mTimeLeftBeforeMinute, null,
                    curMinutesTime,
                    minutesDestTime,
                    1000,
                    0);
        } else {
            // curMinutesTime >= minutesDestTime
            AnimatorHelper.animateNumber(mTimeLeftBeforeMinute, null,
                    curMinutesTime,
                    59,
                    500,
                    0);
            AnimatorHelper.animateNumber(mTimeLeftBeforeMinute, null,
                    0,
                    minutesDestTime,
                    500,
                    500);
        }
        // Starts after 1000 ms, so the hour digit moves (say 2 to 3, from 1000 to 1400 ms) only
        // after either minute branch has finished.
        AnimatorHelper.animateNumber(mTimeLeftBeforeHour, null,
                curHoursTime,
                hoursDestTime,
                400,
                1000);
    }

    @Override
    public void onItemScanned(int index, int total, String packageName) {
        // Protected packages are skipped, so both the count in the status text and the grid cover
        // only the remaining packages.
        if (!ProtectedPackages.getPackages().contains(packageName)) {
            AppInfo scanItem = new AppInfo();
            scanItem.setPackageName(packageName);
            scanItems.add(scanItem);
            mPowerScanStatus.setText(getString(R.string.boost_scan_description_scanning, Integer.toString(scanItems.size())));
            adapter.notifyItemInserted(scanItems.size() - 1);
        }
    }

    @Override
    public void onScanReset() {
        if (scanItems != null) {
            scanItems.clear();
            // Full refresh, because any number of items may have been removed at once.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the completion time and savedMinutes in the presenter when one is attached.
     */
    @Override
    public void onBoostFinished() {
        if (presenter != null) {
            presenter.setLastBoostTime(System.currentTimeMillis());
            presenter.setSavedMinutes(savedMinutes);
        }
        // Posted on EventBus's default bus whether or not a presenter was attached.
        org.greenrobot.eventbus.EventBus.getDefault().post(new BoostCompleteEvent());

    }

    /**
     * Removes up to five items from the front per call and repeats every 1000 ms while any remain;
     * for example, 12 items go 5, 5, 2 over calls at 0, 1000 and 2000 ms. Once the list is empty,
     * the status and progress views fade over 350 ms after a 1000 ms delay, and the end of that
     * fade builds the result text and shows the fragment.
     */
    public void removeScannedBatch() {
        int size = scanItems.size();
        final int numberScannedItems = size < 5 ? size : 5;
        for (int i = 0; i < numberScannedItems; i++) {
            scanItems.remove(0);
        }
        adapter.notifyItemRangeRemoved(0, numberScannedItems);
        if (scanItems.size() > 0) {
            handler.postDelayed(removeBatchRunnable, 1000);
        } else {
            // Also reached on the very first call when the scan listed nothing; only the container
            // animation carries the listener, so the result appears when that fade ends.
            mPowerScanStatus.animate().alpha(0.f).setDuration(350).setStartDelay(1000).start();
            mProgressContainer.animate().alpha(0.f).setDuration(350).setStartDelay(1000)
                    .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Passes the estimated-time string and the hour and minute labels, each paired
                    // with a 28 dp size and white colour, to SpanUtils.highlightTwoTexts for the
                    // result description.
                    CharSequence desc = SpanUtils.highlightTwoTexts(
                            BatteryTimeEstimator.formatEstimatedTime(BatteryStatisticsService.getBatteryInfo().getLevelOrMax()),
                            getString(R.string.common_hour),
                            ScreenUtils.dpToPx(getApplicationContext(), 28),
                            Color.WHITE,
                            getString(R.string.common_minute),
                            ScreenUtils.dpToPx(getApplicationContext(), 28),
                            Color.WHITE, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    showResult(desc, getString(R.string.boost_power_time_left));
                    showResultFragment();
                }
            }).start();
        }
    }

    final void showResultFragment() {
        // Runs from a posted runnable or an animation end, either of which can arrive after the
        // activity has been destroyed.
        if (!isDestroyed()) {
            mFrameLayout.setVisibility(View.VISIBLE);
            FragmentManager fragmentManager = getSupportFragmentManager();
            resultFragment.showIn(fragmentManager, R.id.fl_root_view);
            mBoostRootView.setVisibility(View.GONE);
            // Null when startBoost took the no-boost path, since setupViews never ran.
            if (progressDrawable != null) {
                progressDrawable.stop();
            }
            // Back works again once the result is visible.
            backBlocked = false;
            resultFragment.showAdDelayed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // disable back key
        if (keyCode == KeyEvent.KEYCODE_BACK && backBlocked) {
            // Skips super.onKeyDown, so the default back handling never begins while blocked;
            // every other key still reaches the superclass.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending batch on the shared static handler before the activity is torn down.
        handler.removeCallbacks(removeBatchRunnable);
        super.onDestroy();
    }
}
