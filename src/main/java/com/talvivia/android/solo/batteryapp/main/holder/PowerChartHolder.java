/*
 * Main-screen card that shows today's battery chart and an app row, and opens the power ranking on
 * tap. The constructor starts two asynchronous loads. The shared chart builder fills a container
 * placed in mLineChart. An app-usage query runs on an IO thread through ChartDataMapper, and the
 * first element of its result fills the row on the main thread. filterAppUseages turns raw power
 * into percentages and drops excluded, uninstalled or negligible apps, using the package manager
 * stored before the loads start.
 */
package com.talvivia.android.solo.batteryapp.main.holder;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivia.android.boostlibrary.config.BoostIgnoreList;
import com.talvivia.android.boostlibrary.utils.PackageUtils;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.analytics.AnalyticsTracker;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.config.ExcludedApps;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;
import com.talvivia.android.solo.batteryapp.common.c.LocatedCrashSubscriber;
import com.talvivia.android.solo.batteryapp.common.utils.AppUtils;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;
import com.talvivia.android.solo.batteryapp.dao.AppUseageComparator;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;
import com.talvivia.android.solo.batteryapp.ranking.view.impl.PowerRankingActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PowerChartHolder extends BaseViewHolder<IntValueHolder> {
    @BindView(R.id.line_chart)
    FrameLayout mLineChart;
    @BindView(R.id.current_date)
    TextView mCurrentDate;
    @BindView(R.id.app_item)
    View mAppItemView;
    @BindView(R.id.power_protect_imageview)
    ImageView mAppIcon;
    @BindView(R.id.power_protect_app_name)
    TextView mAppName;
    @BindView(R.id.power_protect_progress)
    TextView mAppPercent;
    @BindView(R.id.power_protect_progressbar)
    ProgressBar mProgressBar;
    /**
     * Assigned before loadChart runs; filterAppUseages uses it for the install check.
     */
    final PackageManager packageManager;

    public PowerChartHolder(View itemView) {
        super(itemView);
        packageManager = itemView.getContext().getPackageManager();
        // Uses bound views, so they must be set by the time the base constructor returns.
        loadChart();
    }

    @OnClick(R.id.item_view)
    public void goRanking() {
        BaseActivity.launch(itemView.getContext(), PowerRankingActivity.class);
        String eventName = ResourceUtils.getString(R.string.first_page_form);
        HashMap<String, Object> params = new HashMap<>();
        params.put(ResourceUtils.getString(R.string.click_from), ResourceUtils.getString(R.string.power_change));
        AnalyticsTracker.getInstance().logEvent(eventName, params);
    }

    private void loadChart() {
        // Index 1 selects today's window; the container is still empty when added and fills itself
        // when its query finishes.
        ViewGroup chartContainer = PowerChartBuilder.getInstance().createChartContainer(itemView.getContext(), mLineChart, 1);
        mLineChart.addView(chartContainer);

        // All app-usage rows are loaded, passed through the mapper built with this holder on the
        // IO scheduler, and delivered on the main thread.
        BatteryDbManager.getInstance().newSession()
                .getAppUseageDao()
                .queryBuilder()
                .rx()
                .list()
                .map(ChartDataMapper.create(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LocatedCrashSubscriber<List<AppUseage>>(getClass().getName()) {
                    @Override
                    public void onNext(List<AppUseage> appUseages) {
                        super.onNext(appUseages);
                        // Only the first element fills the row; a null or empty list hides the
                        // whole app item.
                        if (appUseages != null && appUseages.size() > 0) {
                            AppUseage appUseage = appUseages.get(0);
                            PackageManager pm = itemView.getContext().getPackageManager();
                            // The bar gets the percentage truncated to int, while the text keeps
                            // one decimal with an English locale, so 12.34 becomes "12.3%".
                            mProgressBar.setProgress((int) appUseage.percentage);
                            mAppName.setText(AppUtils.getAppName(appUseage.getPackageName()));
                            mAppPercent.setText(String.format(Locale.ENGLISH, "%.1f", appUseage.percentage) + "%");
                            mAppIcon.setImageDrawable(AppUtils.getAppIcon(pm, appUseage.getPackageName()));
                        } else {
                            mAppItemView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Computes each app's share of the total power, sorts the list and keeps
     * the installed, not excluded apps with a share of at least 0.1%.
     */
    List<AppUseage> filterAppUseages(List<AppUseage> appUseages) {
        // Mutates its argument: each element gets its percentage and the list is sorted in place
        // before the result is picked from it.
        long totalPower = 0L;
        for (AppUseage appUseage : appUseages) {
            totalPower = appUseage.getPower() + totalPower;
        }
        ArrayList<AppUseage> result = new ArrayList<>();
        for (AppUseage appUseage : appUseages) {
            // Float division, e.g. powers 600 and 400 give 60 and 40, while 1 out of 2000 gives
            // 0.05 and is dropped below. When all powers are 0, every percentage is NaN, which
            // fails the 0.1 test, so the result is empty.
            appUseage.percentage = appUseage.getPower() * 100.0F / totalPower;
        }
        Collections.sort(appUseages, new AppUseageComparator());
        for (AppUseage appUseage : appUseages) {
            // Kept only when absent from both package lists, still installed, and at 0.1 percent
            // or more.
            if (!ExcludedApps.getPackages().contains(appUseage.getPackageName())
                    && PackageUtils.isInstalled(packageManager, appUseage.getPackageName())
                    && !BoostIgnoreList.getPackages().contains(appUseage.getPackageName())
                    && appUseage.percentage >= 0.1F) {
                result.add(appUseage);
            }
        }
        return result;
    }

    @Override
    public void setItem(IntValueHolder item) {

    }
}
