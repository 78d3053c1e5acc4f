/*
 * Shows the current battery temperature and runs a timed cooling pass. If the last cooling was
 * under 30 minutes ago, it goes straight to a result page. Otherwise it scans running apps and
 * boosts them while a fan spins and the shown temperature counts down. Control runs from
 * initCooling to startCooling to the scan helper to onScanFinished, which starts both the
 * BoostTask and a two-second animation. The animation's end calls showResult, while
 * onBoostFinished separately stores the completion time that isCoolingNeeded reads on the next
 * visit. The fields temperature, needsCooling, animating and resultText carry state between these
 * steps.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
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
import com.talvivia.android.solo.batteryapp.analytics.AnalyticsTracker;
import com.talvivia.android.solo.batteryapp.background.service.impl.BatteryStatisticsService;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.config.AdConfig;
import com.talvivia.android.solo.batteryapp.common.config.ProtectedPackages;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.common.utils.BatteryTimeEstimator;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;
import com.talvivia.android.solo.batteryapp.common.utils.StatusBarUtils;
import com.talvivia.android.solo.batteryapp.common.widget.FanView;
import com.talvivia.android.solo.batteryapp.main.event.HideGuideEvent;
import com.talvivia.android.solo.batteryapp.main.injection.BatteryTempActivityComponent;
import com.talvivia.android.solo.batteryapp.main.injection.ChargeRecordModule;
import com.talvivia.android.solo.batteryapp.main.presenter.BatteryTempPresenter;
import com.talvivia.android.solo.batteryapp.result.ResultItem;
import com.talvivia.android.solo.batteryapp.result.view.ResultFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.inject.Inject;

public class BatteryTempActivity extends BaseActivity<BatteryTempPresenter, Object>
        implements BoostCallback.BoostProgressListener, BoostHelper.BoostProgressListener, FanView.FanHideCallback {

    @Inject
    PresenterProvider<BatteryTempPresenter> presenterFactory;
    @Inject
    BatterySettings prefs;

    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.battery_cooling_fanview)
    FanView mFanView;
    @BindView(R.id.battery_temp_temperature)
    TextView mTemperature;
    @BindView(R.id.battery_temp_unit)
    TextView mUnit;
    @BindView(R.id.battery_temp_cooling_root_view)
    View mCoolingRootView;
    @BindView(R.id.fl_root_view)
    FrameLayout mFrameLayout;

    /**
     * Set in initCooling and read by showTemperature and startTemperatureAnimation; onCreate calls
     * initCooling first, so it is set by the time either reads it.
     */
    private BatteryTimeEstimator.FormattedValue temperature;

    private boolean needsCooling = true;
    /**
     * True from initCooling until the countdown animation ends; onKeyDown ignores back presses
     * while it is set.
     */
    private boolean animating = false;
    /**
     * Created with the activity so initCooling can give it ad ids before showResult places it on
     * screen.
     */
    private ResultFragment resultFragment = new ResultFragment();
    /**
     * Holds the amount dropped followed by the unit and is set only in startTemperatureAnimation;
     * on the no-cooling path it is still null when showResult passes it on.
     */
    private String resultText = null;

    @Override
    protected PresenterProvider<BatteryTempPresenter> getPresenter() {
        return presenterFactory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battery_temp;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        BatteryTempActivityComponent.builder()
                .appComponent(appComponent)
                .tempModule(new ChargeRecordModule())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before showTemperature, which reads the temperature field that initCooling
        // fills.
        initCooling();
        setupToolbar();
        showTemperature();
        trackNotificationClick();
    }

    private void trackNotificationClick() {
        trackPageView();
        // The default -1 applies when the extra is absent. Only values 1 and 2 log a
        // notification-click event; any other value logs only the page view above.
        int notificationChannel = getIntent().getIntExtra("NOTIFICATION_GO_IN_CHANNEL", -1);
        switch (notificationChannel) {
            case 1: {
                String eventCoolerNotifyClick = ResourceUtils.getString(R.string.notification_click);
                HashMap<String, Object> params = new HashMap<>();
                params.put(ResourceUtils.getString(R.string.notification_name), ResourceUtils.getString(R.string.battery_excess_temperature));
                AnalyticsTracker.getInstance().logEvent(eventCoolerNotifyClick, params);
            }
            break;
            case 2: {
                String eventCoolerNotifyClick = ResourceUtils.getString(R.string.click_behavior);
                HashMap<String, Object> params = new HashMap<>();
                params.put(ResourceUtils.getString(R.string.click_from), ResourceUtils.getString(R.string.excess_temperature));
                AnalyticsTracker.getInstance().logEvent(eventCoolerNotifyClick, params);
            }
            break;
        }
    }

    private void trackPageView() {
        // 页面浏览
        String eventTemperaturePageView = ResourceUtils.getString(R.string.battery_temp);
        HashMap<String, Object> pageViewParams = new HashMap<>();
        pageViewParams.put(ResourceUtils.getString(R.string.button_name), ResourceUtils.getString(R.string.temp_now));
        AnalyticsTracker.getInstance().logEvent(eventTemperaturePageView, pageViewParams);
    }

    private void initCooling() {
        String[] ids = AdConfig.tertiaryAdIds;
        // Reads the first three entries of AdConfig.tertiaryAdIds, so that array needs at least
        // three elements.
        resultFragment.showAd(ids[0], ids[1], ids[2]);
        temperature = BatteryTimeEstimator.createValueUnit(BatteryStatisticsService.getBatteryInfo(), 5);

        // Both flags come from one check, so when cooling is skipped animating starts false and
        // the back key works at once.
        animating = needsCooling = isCoolingNeeded();
        if (needsCooling) {
            startCooling();
        } else {
            showResult();
        }
    }

    private boolean isCoolingNeeded() {
        long lastBatteryTempTime = prefs.getLastBatteryTempTime();
        long span = System.currentTimeMillis() - lastBatteryTempTime;
        // Example: a last run 20 minutes ago gives a span of 1,200,000, below 1,800,000 (30 × 60 ×
        // 1000), so no cooling. A run 45 minutes ago gives 2,700,000, so cooling runs. A span of
        // exactly -1 also counts as due.
        return span >= 30 * 60 * 1000L || span == -1L;
    }

    /**
     * The helper is picked by API level; the scan result arrives in onScanFinished, which starts
     * the boost and the countdown.
     */
    private void startCooling() {
        (BoostVersionUtils.isModernVersion() ? new BoostModernHelper(getApplicationContext()) : new BoostLegacyHelper(getApplicationContext()))
                .scan(this, ProtectedPackages.getPackages(), false);
        // The cooling view appears and the fan spins right away, before the scan result arrives.
        mCoolingRootView.setVisibility(View.VISIBLE);
        mFanView.startSpin();
        mFanView.setFanHideCallback(this);
    }

    private void showTemperature() {
        mTemperature.setText(temperature.getValue());
        mUnit.setText(temperature.getUnit());
    }

    private void setupToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            StatusBarUtils.setTransparent(this);
            StatusBarUtils.fitToolbar(this, mToolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a spin that is still running when the activity is destroyed, such as when the user
        // leaves by the up arrow before the countdown ends.
        if (mFanView != null && mFanView.isSpinning()) {
            mFanView.cancelSpin();
        }
    }

    private void startTemperatureAnimation() {
        // Float.valueOf parses the value string, so getValue must return a number such as "38.5"
        // or this throws NumberFormatException.
        float start = Float.valueOf(temperature.getValue());
        // The drop is random in 1..start/8 using integer division, or 1..3 when start is below 8.
        // Example: a start of 38.5 gives 38/8 = 4, so nextInt(4)+1 yields 1 to 4 and the animation
        // ends between 37.5 and 34.5. A start of 5.0 yields 1 to 3.
        int drop = new Random().nextInt((int) start / 8 > 0 ? (int) start / 8 : 3) + 1;//最少有一空间降温
        resultText = drop + temperature.getUnit();
        float next = start - drop;
        ValueAnimator valueAnimation = ValueAnimator.ofFloat(start, next);
        valueAnimation.setDuration(2000);
        // Locale.ENGLISH keeps a '.' as decimal separator whatever the device locale, with one
        // decimal place per frame.
        valueAnimation.addUpdateListener(animation ->
                mTemperature.setText(String.format(Locale.ENGLISH, "%.1f", animation.getAnimatedValue())));
        valueAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The fan stops when the countdown ends, not when the boost finishes, so the boost
                // may still be running at this point.
                mFanView.stopSpin();
                animating = false;
                showResult();
            }
        });
        valueAnimation.start();
    }

    /**
     * 结果帧
     */
    private void showResult() {
        // The animation end listener can fire after the activity is destroyed, and this check then
        // skips all view and fragment work.
        if (!isDestroyed()) {
            String title = null;
            if (needsCooling) {
                title = getString(R.string.battery_cooler_dropped);
                String tip = getString(R.string.battery_cooler_result);
                // The cooling path passes resultText, the dropped title and the tip; the other
                // path passes an empty string as the third argument.
                showResultPage(resultText, title, tip);
            } else {
                title = getString(R.string.battery_cooler_result_best);
                showResultPage(resultText, title, "");
            }
            mCoolingRootView.setVisibility(View.GONE);
            mFrameLayout.setVisibility(View.VISIBLE);
            resultFragment.showIn(getSupportFragmentManager(), R.id.fl_root_view);
            // The ad ids were set in initCooling; the delayed ad is requested only after the
            // fragment has been placed in the frame.
            resultFragment.showAdDelayed();
        }
    }

    /**
     * Builds the ResultItem from the subject string and the three arguments in order, with the
     * constant 2. showResult calls this before showing the fragment, so the model is in place
     * first.
     */
    private void showResultPage(String title, String tip, String content) {
        String subject = getString(R.string.battery_cooler_title);
        ResultItem item = new ResultItem(subject, title, tip, content, 2);
        resultFragment.setResultModel(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super leaves the back press unhandled, so the activity
        // stays open until the countdown finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && animating) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The boost listener callbacks that follow are left empty apart from onScanFinished and
     * onBoostFinished.
     */
    @Override
    public void onBoostStarted() {
    }

    @Override
    public void onBoostItem(AppResult item) {
    }

    @Override
    public void onScanFinished(List<AppInfo> list) {
        // Runs when the scan started in startCooling completes. The filtered app list is boosted
        // with this activity as listener, and the countdown starts at the same moment rather than
        // after the boost.
        BoostTask boostTask = new BoostTask(getApplicationContext(), null);
        boostTask.start(getApplicationContext(), BoostResultFilter.filter(list), this);
        startTemperatureAnimation();
    }

    @Override
    public void onBoostFinished() {
        EventBus.getDefault().post(new HideGuideEvent());
        // isCoolingNeeded compares against this stored time, so if the boost never reports
        // finishing, the next visit is treated as due for cooling again.
        prefs.setLastBatteryTempTime(System.currentTimeMillis());
    }

    @Override
    public void onBoostCancelled() {
    }

    @Override
    public void onItemScanned(int progress, int total, String msg) {

    }
}
