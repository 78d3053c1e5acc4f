/*
 * Runs the power-protect scan screen. From construction, the line bar and the before-holder
 * counter creep to 50 over 10 s. startScan then adds the given apps to the list, one every 200 ms,
 * while both run to the end. When the stream completes, onScanFinished either swaps the
 * before-holder for the after-holder and shows the summed save time of blocked apps, or reports to
 * the PowerProtectScanCallback that usage is safe when there are none. Checkbox changes recompute
 * that sum, which also enables the done button. complete then chooses between closing, a
 * deep-boost prompt and showing the result.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.widget;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivia.android.boostlibrary.util.ClickPerformer;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.analytics.AnalyticsTracker;
import com.talvivia.android.solo.batteryapp.common.c.CrashSubscriber;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;
import com.talvivia.android.solo.batteryapp.common.utils.ScreenUtils;
import com.talvivia.android.solo.batteryapp.common.widget.LineProgressBar;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;
import com.talvivia.android.solo.batteryapp.powerprotect.adapter.PowerProtectAdapter;
import com.talvivia.android.solo.batteryapp.powerprotect.adapter.ScanItemAnimator;
import com.talvivia.android.solo.batteryapp.powerprotect.holder.ScanAfterHolder;
import com.talvivia.android.solo.batteryapp.powerprotect.holder.ScanBeforeHolder;
import com.talvivia.android.solo.batteryapp.powerprotect.view.PowerProtectScanCallback;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PowerProtectSacnView extends FrameLayout {
    @BindView(R.id.power_protect_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.power_protect_line_progress)
    LineProgressBar mLineProgressBar;
    @BindView(R.id.power_protect_done)
    TextView mDoDeepBoostView;

    @BindView(R.id.loading_progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.power_protect_scan_des)
    TextView mScanDesView;
    @BindView(R.id.power_protect_scan_root_view)
    View mScanRootView;
    @BindView(R.id.power_protect_title_contianer)
    View mTitleView;
    @BindView(R.id.power_scan_result_contianer)
    ViewGroup mResultContainer;
    private ScanAfterHolder afterHolder;
    private ScanBeforeHolder beforeHolder;
    private PowerProtectScanCallback scanListener;

    /**
     * Backing list of the shown rows. startScan clears it and fills it one item at a time.
     */
    private List<AppUseage> appUseages = new ArrayList<>();
    private PowerProtectAdapter adapter;
    /**
     * Set only in onScanFinished. complete ignores clicks until then.
     */
    private boolean scanFinished = false;

    public PowerProtectSacnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public PowerProtectSacnView(Context context) {
        this(context, null);
    }

    public PowerProtectSacnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.power_protect_scan_layout, this, true);
        ButterKnife.bind(view);
        // The description starts at a count of 0; startScan raises it per app.
        mScanDesView.setText(getContext().getString(R.string.power_protect_useage, Integer.toString(0)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        ScanItemAnimator itemAnimator = new ScanItemAnimator();
        // Each inserted row animates in over 400 ms.
        itemAnimator.setAddDuration(400);
        mRecyclerView.setItemAnimator(itemAnimator);
        adapter = new PowerProtectAdapter(appUseages);
        mRecyclerView.setAdapter(adapter);
        // Any checkbox change recomputes the total and the done button's state.
        adapter.setOnCheckedListener(checkBox -> updateSaveTime());

        // Both holders are inflated with no parent, so their XML root layout attributes are not
        // applied; the container's default params are used when they are added.
        afterHolder = new ScanAfterHolder(
                LayoutInflater.from(getContext()).inflate(R.layout.power_protect_scan_after_holder_layout, null, false)
        );
        beforeHolder = new ScanBeforeHolder(
                LayoutInflater.from(getContext()).inflate(R.layout.power_protect_scan_before_holder_layout, null, false)
        );

        mResultContainer.addView(afterHolder.getRootView());
        mResultContainer.addView(beforeHolder.getRootView());
        // Before any data arrives, the bar and the before counter both move to 50 over 10000 ms,
        // at 200 ms per unit.
        mLineProgressBar.setDuration(50 * 200);
        mLineProgressBar.animateTo(50);
        beforeHolder.animateScanValue(beforeHolder.getCurrentValue(), 50, 50 * 200);

        // The done button is 44/640 of the full screen height. For example, 1920 total gives 132
        // px.
        mDoDeepBoostView.getLayoutParams().height = (ScreenUtils.getNavigationBarHeight(getContext()) + ScreenUtils.getScreenHeight(getContext())) * 44 / 640;
    }

    /**
     * Sums saveTime over rows whose getBlock is true. Example: blocked rows of 10 and 5 give 15,
     * which enables the button. A total of 0 disables it and greys its text.
     */
    public void updateSaveTime() {
        long value = 0;
        for (AppUseage appUseage : adapter.getData()) {
            if (appUseage.getBlock()) {
                value += appUseage.saveTime;
            }
        }
        mDoDeepBoostView.setEnabled(value > 0);
        mDoDeepBoostView.setTextColor(ContextCompat.getColor(getContext(), value > 0 ? R.color.colorPrimaryDark :R.color.common_black_des_color));
        // The after-holder shows the same total as a string.
        afterHolder.setScanValue(String.valueOf(value));
    }


    public void startScan(final List<AppUseage> appUseages) {
        // Hides the spinner and clears old rows before any new ones arrive.
        mProgressBar.setVisibility(GONE);
        this.appUseages.clear();
        adapter.notifyDataSetChanged();
        final int len = appUseages.size();
        // The bar and the counter finish in len * 200 ms, which matches the interval below.
        // Example: 15 apps gives 3000 ms.
        mLineProgressBar.setDuration(len * 200);
        mLineProgressBar.animateToEnd();
        beforeHolder.animateScanValue(beforeHolder.getCurrentValue(), 100, len * 200);
        // The first item comes after 200 ms and the last at len * 200 ms. With an empty list,
        // take(0) completes at once and onScanFinished runs.
        Observable.interval(200L, TimeUnit.MILLISECONDS)
                .take(len)
                .map(index -> appUseages.get(index.intValue() % len))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CrashSubscriber<AppUseage>() {
                    // Counts delivered items, so the description reads 1 after the first app, 2
                    // after the second, and so on.
                    int count = 0;

                    @Override
                    public void onNext(AppUseage appUseage) {
                        mScanDesView.setText(getContext().getString(R.string.power_protect_useage, Integer.toString(++count)));
                        PowerProtectSacnView.this.appUseages.add(appUseage);
                        // Inserting at the last index plays the item animator's add animation
                        // rather than redrawing the whole list.
                        adapter.notifyItemInserted(PowerProtectSacnView.this.appUseages.size() - 1);
                    }

                    @Override
                    public void onCompleted() {
                        onScanFinished();
                    }
                });
    }


    public void onScanFinished() {
        scanFinished = true;
        mProgressBar.setVisibility(GONE);
        mLineProgressBar.setVisibility(INVISIBLE);
        // With rows present, the description gets the danger background, the before-holder
        // animates out, the after-holder animates in, and the total is computed.
        if (adapter.getData().size() > 0) {
            mScanDesView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.power_protect_scan_des_danger_bg));

            AnimatorSet outAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_out);
            AnimatorSet inAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_in);
            outAnimator.setTarget(beforeHolder.getRootView());
            inAnimator.setTarget(afterHolder.getRootView());
            outAnimator.start();
            inAnimator.start();
            updateSaveTime();
        } else {
            if (scanListener != null) {
                // With no rows, the listener decides what follows. The after-holder is not shown.
                scanListener.showUsageSafe();
            }
        }
    }

    @OnClick(R.id.power_protect_done)
    public void complete() {
        // Clicks are ignored while the button is disabled (total 0) or before the scan ends.
        if (!mDoDeepBoostView.isEnabled() || !scanFinished) {
            return;
        }
        // An empty list closes the page through the listener.
        if (adapter.getData().size() <= 0) {
            if (scanListener != null) {
                scanListener.closePage();
            }
        } else {
            // When hasPermission is false, the listener shows the deep-boost prompt instead of the
            // result.
            boolean accessibilityEnabled = ClickPerformer.hasPermission(getContext());
            if (accessibilityEnabled == false) {
                if (scanListener != null) {
                    scanListener.showDeepBoostPrompt();
                }
            } else {
                if (scanListener != null) {
                    scanListener.showScanResult(adapter.getData());
                    // The analytics event is logged only when a listener received the result.
                    String eventName = ResourceUtils.getString(R.string.force_save_power_fix);
                    HashMap<String, Object> eventParams = new HashMap<>();
                    eventParams.put(ResourceUtils.getString(R.string.button_name), ResourceUtils.getString(R.string.fix_now));
                    AnalyticsTracker.getInstance().logEvent(eventName, eventParams);
                }
            }
        }
    }

    public List<AppUseage> getAppUseages() {
        return adapter.getData();
    }

    public void setScanListener(PowerProtectScanCallback scanListener) {
        this.scanListener = scanListener;
    }
}
