/*
 * Item decoration that paints two fixed-color bars across a RecyclerView, which frame the middle
 * third of the list's height.
 */
package com.talvivia.android.solo.batteryapp.common.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;

import com.talvivia.android.solo.batteryapp.R;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint linePaint;

    public DividerDecoration() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        linePaint.setColor(Color.parseColor("#304664"));
        // Each bar ends on a third line and rises by the battery_item_title_margin size: height
        // 300 and size 3 give bars at y 97 to 100 and 197 to 200. onDraw paints before the items,
        // so rows draw over the bars.
        int parentHeight = parent.getHeight() / 3;
        int parentWidth = parent.getWidth();
        int strokeLineRadius = parent.getContext().getResources().getDimensionPixelSize(R.dimen.battery_item_title_margin);
        c.drawRect(0, parentHeight - strokeLineRadius, parentWidth, parentHeight, linePaint);
        c.drawRect(0, parentHeight * 2 - strokeLineRadius, parentWidth, parentHeight * 2, linePaint);
    }
}
