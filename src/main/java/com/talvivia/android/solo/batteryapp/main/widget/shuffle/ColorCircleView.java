/*
 * Draws a filled, anti-aliased circle sized from the screen width, whose colour CircleLoadingView
 * changes through setMPaintColor. The view always measures itself as a fixed square and draws the
 * circle touching its edges; the colour starts at the first entry of ResourceIds.resourceIds.
 */
package com.talvivia.android.solo.batteryapp.main.widget.shuffle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.talvivia.android.solo.batteryapp.common.config.ResourceIds;

public class ColorCircleView extends View {
    private float circleWidth = 50;
    private float circleHeight = 50;
    private Paint paint;
    private int paintColor;
    private Context context;

    public ColorCircleView(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    public ColorCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();

    }

    public ColorCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    private void initPaint() {
        if (context != null) {
            DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
            // Integer division happens before the float store: a 1080-pixel-wide display gives
            // 135, and so does 1087; height matches, keeping the view square.
            circleWidth = displayMetrics.widthPixels / 8;
            circleHeight = circleWidth;
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paintColor = getResources().getColor(ResourceIds.resourceIds[0]);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever super.onMeasure set, so layout width and height values have no effect
        // on the size.
        setMeasuredDimension((int)circleWidth, (int)circleHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float x = circleWidth / 2;
        float y = circleHeight / 2;
        float r = circleWidth / 2;

        paint.setColor(paintColor);
        canvas.drawCircle(x, y, r, paint);
    }

    public int getMPaintColor() {
        return paintColor;
    }

    public void setMPaintColor(int color) {
        paintColor = color;
        // Invalidates so the next frame uses the new colour.
        invalidate();
    }

}
