/*
 * Screen that shows a ranked list in a RecyclerView, with a native ad row that can appear later.
 * On creation it builds the adapter with one starting row and begins loading the ad. Once the base
 * class has loaded the presenter, the activity asks for running apps, receives their package names
 * in onPackagesLoaded and forwards them for a usage ranking. Lists given to showRankings are
 * merged behind the rows already shown, and the ad callbacks insert or refresh the ad row at
 * position 1. The adapter, the holder map and the ad holder are all created in initRecyclerView,
 * so the callbacks that touch the adapter check it for null first.
 */
package com.talvivia.android.solo.batteryapp.ranking.view.impl;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.boost.adapter.SpaceItemDecoration;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;
import com.talvivia.android.solo.batteryapp.common.utils.ScreenUtils;
import com.talvivia.android.solo.batteryapp.main.holder.ChargingAdHolder;
import com.talvivia.android.solo.batteryapp.ranking.a.RankingAdapter;
import com.talvivia.android.solo.batteryapp.ranking.b.RankingComponentImpl;
import com.talvivia.android.solo.batteryapp.ranking.b.RankingModule;
import com.talvivia.android.solo.batteryapp.ranking.model.RankingModel;
import com.talvivia.android.solo.batteryapp.ranking.presenter.RankingPresenter;
import com.talvivia.android.solo.batteryapp.ranking.view.RankingView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PowerRankingActivity extends BaseActivity<RankingPresenter, RankingView>
        implements ChargingAdHolder.AdStateListener, RankingModel.PackageNamesCallback,
        RankingView {

    /**
     * Set by the component built in inject and returned by getPresenter.
     */
    @Inject
    PresenterProvider<RankingPresenter> presenterProvider;

    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private RankingAdapter adapter;
    /**
     * View holders keyed by view type, handed to the adapter as its holder factories.
     */
    private SparseArray<BaseViewHolder<IntValueHolder>> holders;

    private ChargingAdHolder nativeAdHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        // Runs after super.onCreate because mRecyclerView is used without a null check and must
        // already be bound by then.
        initRecyclerView();
    }

    private void setupToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Spacing of 8 dp between rows, converted to pixels for this device.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dpToPx(
                getApplicationContext(), 8F)));
        holders = new SparseArray<>();
        nativeAdHolder = new ChargingAdHolder(LayoutInflater.from(this)
                .inflate(R.layout.native_ad_contianer, mRecyclerView, false),
                "YOUR_NATIVE_AD_UNIT_ID", R.layout.native_ad_layout);
        nativeAdHolder.setListener(this);
        // the native ad holder serves view type 1
        nativeAdHolder.setItem(new IntValueHolder(1));
        holders.put(1, nativeAdHolder);
        // The list starts with a single row of value 0, which showRankings later keeps at index 0.
        ArrayList<IntValueHolder> rankings = new ArrayList<>();
        rankings.add(new IntValueHolder(0));
        adapter = new RankingAdapter(rankings);
        adapter.setHolderFactories(holders);
        mRecyclerView.setAdapter(adapter);
        // Started last so that the ad callbacks, which write to the adapter, find it already set.
        loadNativeAd();
    }

    private void loadNativeAd() {
        if (nativeAdHolder != null) {
            nativeAdHolder.loadAd();
        }
    }

    @Override
    protected void afterPresenterLoaded() {
        super.afterPresenterLoaded();
        assert presenter != null;
        // Passes this activity as the callback, so the package names come back through
        // onPackagesLoaded.
        presenter.loadRunningApps(this);
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // Builds the ranking component on top of the app-wide component and uses it to set
        // presenterProvider.
        RankingComponentImpl.builder()
                .appComponent(appComponent)
                .rankingModule(new RankingModule())
                .build().inject(this);
    }

    @Override
    protected PresenterProvider<RankingPresenter> getPresenter() {
        return presenterProvider;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_power_ranking;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad holder created in initRecyclerView.
        if (nativeAdHolder != null) {
            nativeAdHolder.release();
        }
    }

    @Override
    public void onAdReady() {
        if (adapter != null) {
            // Puts the ad row right after the first row: a shown list [0, a, b] becomes [0, ad, a,
            // b].
            adapter.addItem(1, nativeAdHolder.getItem());
            adapter.notifyItemInserted(1);
        }
    }

    @Override
    public void onAdRefreshing() {
        if (adapter != null) {
            // Full refresh, because the position of the updated item is not tracked here.
            adapter.updateItem(nativeAdHolder.getItem());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showRankings(List<IntValueHolder> rankings) {
        // A null list is handled as an empty one.
        if (rankings == null) {
            rankings = new ArrayList<>();
        }
        if (adapter != null) {
            // An empty result gets one row of value 4 in its place.
            if (rankings.size() <= 0) {
                rankings.add(new IntValueHolder(4));
            }
            // A row of value 3 goes in front of the results.
            rankings.add(0, new IntValueHolder(3));
            // The chart row (item 0) and an ad row already shown stay in front; the rows of an
            // earlier load, delivered again on each return to the screen, are replaced.
            List<IntValueHolder> shown = adapter.getItems();
            // Example: with [0, ad, old rows] shown and results [a, b], the new list is [0, ad, 3,
            // a, b], and without the ad it is [0, 3, a, b]. The caller's list is changed in place.
            // The kept rows are copied into it before setItems replaces the adapter's list.
            rankings.addAll(0, shown.subList(0, shown.contains(nativeAdHolder.getItem()) ? 2 : 1));
            adapter.setItems(rankings);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPackagesLoaded(List<String> packageNames) {
        // Forwards the package names only while a presenter is set; otherwise they are dropped.
        if (presenter != null) {
            presenter.loadUsageRanking(packageNames);
        }
    }
}
