/*
 * Pager adapter over ready-built page views. instantiateItem adds the page to the container and
 * returns that same view as the key, so isViewFromObject compares by identity and destroyItem
 * removes it. A null list counts as zero pages.
 */
package com.talvivia.android.solo.batteryapp.ranking.a;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class RankingPagerAdapter extends PagerAdapter {

    private List<ViewGroup> pages;

    public RankingPagerAdapter(List<ViewGroup> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
