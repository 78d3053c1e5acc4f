package com.talvivia.android.solo.batteryapp.main.widget.shuffle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.talvivia.android.solo.batteryapp.common.config.ResourceIds;

/**
 * One half of the shell the circle breaks out of: a filled lower half-disc, as wide as the circle,
 * whose color is set through setMPaintColor.
 */
public class ColorShellView extends View {
    private float shellWidth = 50;
    private float shellHeight = 25;
    private Paint paint;
    private int paintColor;
    private final RectF oval = new RectF();

    public ColorShellView(Context context) {
        super(context);
        initPaint(context);
    }

    public ColorShellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public ColorShellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    private void initPaint(Context context) {
        if (context != null) {
            DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
            // Same width as ColorCircleView, and half as tall.
            shellWidth = displayMetrics.widthPixels / 8;
            shellHeight = shellWidth / 2;
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paintColor = getResources().getColor(ResourceIds.resourceIds[0]);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension((int) shellWidth, (int) shellHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The lower half of a circle of the view's width, its flat side on the top edge.
        oval.set(0, -shellHeight, shellWidth, shellHeight);
        paint.setColor(paintColor);
        canvas.drawArc(oval, 0, 180, true, paint);
    }

    public int getMPaintColor() {
        return paintColor;
    }

    public void setMPaintColor(int color) {
        paintColor = color;
        invalidate();
    }
}
