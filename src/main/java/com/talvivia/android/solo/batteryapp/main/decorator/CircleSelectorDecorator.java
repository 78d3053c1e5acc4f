/*
 * Gives every day cell of a MaterialCalendarView the same selection background: a filled circle
 * drawn into a bitmap sized from the screen width, shown only when the cell is pressed or checked.
 * The constructor builds one StateListDrawable through createSelector, and decorate hands that
 * same instance to each day, since shouldDecorate accepts every day.
 */
package com.talvivia.android.solo.batteryapp.main.decorator;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.talvivia.android.solo.batteryapp.common.utils.ScreenUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * selector cycle
 */
public class CircleSelectorDecorator implements DayViewDecorator {
    /**
     * Built once per decorator and shared by every decorated day.
     */
    private final StateListDrawable selector;

    public CircleSelectorDecorator(Activity context) {
        selector = createSelector(context);
    }

    public StateListDrawable createSelector(Context context) {
        StateListDrawable selector = new StateListDrawable();
        Drawable empty = new ColorDrawable(Color.TRANSPARENT);
        Drawable disable = createCircleDrawable(context);
        Drawable stateOn = createCircleDrawable(context);
        // A StateListDrawable uses the first state set the cell matches, so the two circle states
        // must come before the plain enabled entry; otherwise an enabled, checked cell would match
        // the transparent state first.
        selector.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, disable);
        //已经选中了选中的样式，就是加一个circle
        selector.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, stateOn);
        //还是不要去显示选中事件
        selector.addState(new int[]{android.R.attr.state_enabled}, empty);
        //默认的选中事件
        selector.addState(new int[]{}, empty);
        return selector;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(selector);
    }

    private Drawable createCircleDrawable(final Context context) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // bitmap and circle sizes are fractions of the screen width
        int width = ScreenUtils.getScreenWidth(context);
        // Example for a 1000 px wide screen: widthPx 119, heightPx 88, radius 30, and the circle
        // centre at (59, 44) after integer division.
        int widthPx = (int) (width * 0.119444445F);
        int heightPx = (int) (width * 0.08888889F);
        Bitmap bitmap = Bitmap.createBitmap(
                widthPx,
                heightPx,
                Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        paint.setColor(Color.parseColor("#00ffb2"));
        canvas.drawCircle(widthPx / 2, heightPx / 2, (int) (width * 0.030555556F), paint);
        return new BitmapDrawable(bitmap);
    }
}
