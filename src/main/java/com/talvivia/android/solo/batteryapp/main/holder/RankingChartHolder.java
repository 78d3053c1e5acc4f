/*
 * Card with a two-page pager of battery charts, yesterday then today, each built by the shared
 * chart builder. It opens on today. Swiping or tapping an indicator dot moves the pager, and each
 * page change restyles both dots and sets the date label.
 */
package com.talvivia.android.solo.batteryapp.main.holder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;
import com.talvivia.android.solo.batteryapp.ranking.a.RankingPagerAdapter;

import java.util.ArrayList;

public class RankingChartHolder extends BaseViewHolder<IntValueHolder>
        implements ViewPager.OnPageChangeListener {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.indicator_one)
    View mIndicatorOne;
    @BindView(R.id.indicator_two)
    View mIndicatorTwo;
    @BindView(R.id.current_date)
    TextView mCurrentDate;

    /**
     * Page order matches the builder index: 0 is yesterday, 1 is today.
     */
    private ArrayList<ViewGroup> pages;

    public RankingChartHolder(View itemView) {
        super(itemView);
        // Pages must exist before the adapter is built from them.
        initPages();
        mViewPager.setAdapter(new RankingPagerAdapter(pages));
        // The listener is added after page 1 is selected, so this first selection does not run
        // onPageSelected, and the dots and label keep their layout state until the page changes.
        mViewPager.setCurrentItem(1);
        mViewPager.addOnPageChangeListener(this);
    }

    private void initPages() {
        pages = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ViewGroup chartContainer = PowerChartBuilder.getInstance()
                    .createChartContainer(itemView.getContext()
                            , mViewPager, i);
            pages.add(chartContainer);
        }
    }

    @OnClick(R.id.indicator_two)
    public void gotoToday() {
        mViewPager.setCurrentItem(1);
    }

    @OnClick(R.id.indicator_one)
    public void gotoYesterday() {
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void setItem(IntValueHolder item) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Dot one marks page 0 and dot two page 1; the label reads yesterday on page 0 and today
        // otherwise.
        mIndicatorOne.setBackgroundResource(position == 0 ? R.drawable.indicator_dots_selector_bg : R.drawable.indicator_dots_unselector_bg);
        mIndicatorTwo.setBackgroundResource(position == 1 ? R.drawable.indicator_dots_selector_bg : R.drawable.indicator_dots_unselector_bg);
        mCurrentDate.setText(itemView.getContext().getString(position == 0 ? R.string.common_yesterday : R.string.common_today));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
