/*
 * Compact boost screen built around a BlackHoleView. A boost runs when needsBoost finds at least
 * 30 minutes since the last time stored in BatterySettings; scanned packages are removed from the
 * view, and the scan result goes to a BoostTask. Completion is stored through the presenter and
 * posted as a BoostCompleteEvent. The back key is ignored while inFirstStep is true: the first
 * handleBack reveals the finish layout with a 200 ms transition, and the next call closes the
 * screen. A native ad named by the launching intent loads in parallel and appears only after both
 * the ad has loaded and that transition has ended.
 */
package com.talvivia.android.solo.batteryapp.boost.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.transition.AutoTransition;
import android.support.transition.Transition;
import android.support.transition.TransitionManager;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivia.android.boostlibrary.boost.BoostCallback;
import com.talvivia.android.boostlibrary.boost.BoostTask;
import com.talvivia.android.boostlibrary.helper.BoostHelper;
import com.talvivia.android.boostlibrary.helper.BoostLegacyHelper;
import com.talvivia.android.boostlibrary.helper.BoostModernHelper;
import com.talvivia.android.boostlibrary.helper.BoostResultFilter;
import com.talvivia.android.boostlibrary.helper.BoostVersionUtils;
import com.talvivia.android.boostlibrary.model.AppInfo;
import com.talvivia.android.boostlibrary.model.AppResult;
import com.talvivia.android.lib.charging.AdManager;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.boost.di.BoostModule;
import com.talvivia.android.solo.batteryapp.boost.di.DaggerBoostComponent;
import com.talvivia.android.solo.batteryapp.boost.event.BoostCompleteEvent;
import com.talvivia.android.solo.batteryapp.boost.presenter.BoostPresenter;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.config.ProtectedPackages;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.common.utils.BatteryTimeEstimator;
import com.talvivia.android.solo.batteryapp.common.utils.SpanUtils;
import com.talvivia.android.solo.batteryapp.common.widget.BlackHoleView;
import com.talvivia.android.solo.batteryapp.common.widget.TransitionAdapter;
import com.talvivia.android.solo.batteryapp.main.view.impl.MainActivity;

import java.util.List;

import javax.inject.Inject;

public final class BoostBarActivity extends BaseActivity<BoostPresenter, Object>
        implements BoostCallback.BoostProgressListener, BoostHelper.BoostProgressListener,
        AdManager.AdListener, BlackHoleView.BlackHoleListener {

    @BindView(R.id.boost_bar_clean_layout)
    BlackHoleView mBlackHoleView;
    @BindView(R.id.boost_bar_layout)
    ViewGroup mBoostLayout;
    @BindView(R.id.boost_bar_finish_layout)
    ViewGroup mFinishLayout;
    @BindView(R.id.boost_bar_finish_result_title_tv)
    TextView mTitleTv;
    @BindView(R.id.boost_bar_finish_result_desc_tv)
    TextView mDescTv;
    @BindView(R.id.boost_bar_finish_result_ad_layout)
    FrameLayout mAdLayout;
    @BindView(R.id.boost_bar_finish_close_img)
    ImageView mAdCloseImg;
    @Inject
    PresenterProvider<BoostPresenter> presenterProvider;
    /**
     * Replaced each time loadAdFromIntent runs with a non-empty id; released and cleared in
     * onDestroy.
     */
    private AdManager chargingAd;
    /**
     * adLoaded and animationDone are the two conditions showAdIfReady waits for; each is set once
     * to true and never cleared.
     */
    private boolean adLoaded;
    private int savedMinutes;
    /**
     * True until the first handleBack; while true the back key is swallowed in onKeyDown.
     */
    private boolean inFirstStep = true;
    private boolean animationDone;
    @Inject
    BatterySettings batterySettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        resetState();
        // Fade pair for entry; finish applies the same pair on exit.
        overridePendingTransition(R.anim.activity_enter_alpha, R.anim.activity_exit_alpha);
        super.onCreate(savedInstanceState);

        startBoostIfNeeded();
        setupBlackHole();
        loadAdFromIntent(getIntent());
    }

    private boolean needsBoost() {
        long lastBoostTime = batterySettings.getLastBoostTime();
        // For example, a last boost 10 minutes ago gives 600000 ms, below 1800000, so no boost
        // runs; 31 minutes gives 1860000 and a boost runs.
        long elapsedTime = System.currentTimeMillis() - lastBoostTime;
        // boost again after 30 minutes
        return elapsedTime >= 1800000L || elapsedTime == -1;
    }

    private void resetState() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        resetState();
    }

    private void startBoostIfNeeded() {
        if (needsBoost()) {
            BoostHelper boostHelper;
            if (BoostVersionUtils.isModernVersion()) {
                boostHelper = new BoostModernHelper(this.getApplicationContext());
            } else {
                boostHelper = new BoostLegacyHelper(this.getApplicationContext());
            }
            // This activity receives the scan progress; the no-boost branch skips the scan and
            // plays the 2700 ms black hole animation straight away.
            boostHelper.scan(this, ProtectedPackages.getPackages(), false);
        } else {
            mTitleTv.setText(R.string.main_batery_status_des_best);
            mBlackHoleView.startAnimation(2700L);
        }
    }

    private void loadAdFromIntent(Intent intent) {
        String adId = intent.getStringExtra("BOOST_BAR_ACTIVITY_AD_KEY");
        // A missing or empty id leaves any current ad manager untouched.
        if (!TextUtils.isEmpty(adId)) {
            if (chargingAd != null) {
                // The old manager loses its listener before release, so none of its callbacks
                // reach this activity.
                chargingAd.setListener(null);
                chargingAd.release();
            }
            chargingAd = new AdManager(getApplicationContext(), adId);
            chargingAd.setListener(this);
            chargingAd.loadAd(getApplicationContext());
        }
    }

    @Override
    public void onAdClicked() {
        // A click starts a fresh load from the same intent extra, replacing the clicked ad.
        loadAdFromIntent(getIntent());
    }

    @Override
    public void onAdLoaded(com.pingstart.adsdk.nativead.AdData adData) {
        // Old ad views are cleared before the new ad is placed in the layout.
        mAdLayout.removeAllViews();
        if (chargingAd != null) {
            chargingAd.showAd(mAdLayout, R.layout.clean_page_native_ad_layout);
        }
        // Marks the ad as ready, but it stays hidden until the finish transition has also ended.
        adLoaded = true;
        showAdIfReady();
    }

    @Override
    public void onAdError() {
    }

    private void setupBlackHole() {
        mBlackHoleView.reset();
        mBlackHoleView.setOnAnimationListener(this);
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
        return R.layout.activity_boost_bar;
    }

    @Override
    public void onBoostItem(AppResult appResult) {
    }

    @Override
    public void onScanFinished(List<AppInfo> appResults) {
        savedMinutes = BatteryTimeEstimator.randomSum3(appResults.size());
        // savedMinutes is formatted into the title string and also passed as the part to style
        // with the big text size and safe colour.
        CharSequence title = SpanUtils.highlightText(
                getString(R.string.boost_bar_finish_result_title, String.valueOf(savedMinutes)),
                String.valueOf(savedMinutes),
                getResources().getDimensionPixelSize(R.dimen.common_txt_big_size),
                ContextCompat.getColor(this, R.color.common_safe_color),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTitleTv.setText(title);

        // Cleaning starts as soon as the title is set, with no delay after the scan.
        startCleaning(appResults);
    }

    private void startCleaning(List<AppInfo> appResults) {
        BoostTask boostTask = new BoostTask(SoloBatteryApplication.getInstance(), null);
        boostTask.start(getApplicationContext(), BoostResultFilter.filter(appResults), this);
    }

    @Override
    public void onItemScanned(int index, int total, String packageName) {
        // No package filter is applied in this callback; every reported package is removed from
        // the view.
        mBlackHoleView.removePackage(packageName);
    }

    @Override
    public void onScanReset() {
    }

    @Override
    public void onBoostFinished() {
        if (presenter != null) {
            presenter.setLastBoostTime(System.currentTimeMillis());
            presenter.setSavedMinutes(savedMinutes);
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new BoostCompleteEvent());
        // The same 2700 ms animation the no-boost branch plays, started only after the results
        // have been stored and the event posted.
        mBlackHoleView.startAnimation(2700L);
    }

    @Override
    protected void onDestroy() {
        mBlackHoleView.release();
        // Detaches the listener before release so no ad callback arrives after destruction.
        if (chargingAd != null) {
            chargingAd.setListener(null);
            chargingAd.release();
            chargingAd = null;
        }
        super.onDestroy();
    }

    private void showAdIfReady() {
        // Whichever of onAdLoaded and the transition end comes second shows the ad, and the close
        // button appears together with it.
        if (adLoaded && animationDone) {
            mAdCloseImg.setVisibility(View.VISIBLE);
            TransitionManager.beginDelayedTransition(mFinishLayout);
            mAdLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleBack() {
        // The first call reveals the finish layout and leaves the first step, which also lets the
        // back key through; any later call closes the screen.
        if (inFirstStep) {
            runFinishTransition();
            inFirstStep = false;
        } else {
            finish();
        }
    }

    private void runFinishTransition() {
        // The transition end marks the 200 ms transition as done.
        Transition finishTransition = new AutoTransition().setDuration(200L).addListener(new TransitionAdapter() {
            @Override
            public void onTransitionEnd(Transition transition) {
                handleTransitionEnd(transition);
            }

            @Override
            public void handleTransitionEnd(Transition transition) {
                animationDone = true;
                showAdIfReady();
            }
        });
        // The delayed transition must begin before the visibility change, so the 200 ms
        // AutoTransition animates mFinishLayout appearing inside mBoostLayout.
        TransitionManager.beginDelayedTransition(mBoostLayout, finishTransition);
        mFinishLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // disable back key before animation
        if (keyCode == KeyEvent.KEYCODE_BACK && inFirstStep) {
            // Blocked until handleBack clears inFirstStep; every other key reaches
            // super.onKeyDown.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish, so the fade pair replaces the default closing
        // animation.
        overridePendingTransition(R.anim.activity_enter_alpha, R.anim.activity_exit_alpha);
    }

    @OnClick(R.id.boost_bar_finish_close_img)
    public void clickAdClose(View view) {
        finish();
    }

    @OnClick(R.id.boost_bar_finish_more_tv)
    public void clickMore(View view) {
        // Opens the main screen through launch, then closes this one.
        launch(this, MainActivity.class);
        finish();
    }
}
