/*
 * Draws a divider in the gap above each list item: getItemOffsets reserves a top gap the height of
 * update_detail_margin_item_margin_top for every item, and onDraw fills a band of that height
 * below each visible child, inset by the child's left and right padding.
 */
package com.talvivia.android.solo.batteryapp.common.e;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talvivia.android.solo.batteryapp.R;

public class GrayDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint;

    public GrayDividerDecoration() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#11000000"));
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, the first included, gets this top gap, and nothing is drawn above the first
        // child, so the list starts with an empty band.
        outRect.top =
                view.getContext().getResources().getDimensionPixelSize(R.dimen.update_detail_margin_item_margin_top);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // The same dimension as the offsets, so each band exactly fills the gap reserved above the
        // following child.
        int height = parent.getContext().getResources().getDimensionPixelSize(R.dimen.update_detail_margin_item_margin_top);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int padding = view.getPaddingLeft();
            int paddingRight = view.getPaddingRight();
            c.drawRect(view.getLeft() + padding, view.getBottom(), view.getRight() - paddingRight, view.getBottom() + height, paint);
        }
    }

}
