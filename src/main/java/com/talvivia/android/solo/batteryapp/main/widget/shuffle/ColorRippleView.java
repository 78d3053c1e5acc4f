/*
 * Draws an outlined oval whose radii, stroke width and colour are animated by CircleLoadingView
 * through the ObjectAnimator property names mRippleRadiusX, mRippleRadiusY and mStrokeWidth, which
 * reach the setMRippleRadiusX-style setters here. Each setter stores the value and invalidates, so
 * every frame redraws the oval. It is centred horizontally around a point 50 pixels below the
 * vertical middle.
 */
package com.talvivia.android.solo.batteryapp.main.widget.shuffle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.View;

import com.talvivia.android.solo.batteryapp.common.config.ResourceIds;

public class ColorRippleView extends View {

    private Paint paint;

    private float rippleWidth = 50;
    private float rippleHeight = 50;
    private float rippleRadiusX = 25;
    private float rippleRadiusY = 10;
    private float strokeWidth = 2;
    private int paintColor;

    private Context context;

    public ColorRippleView(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    private void initPaint() {
        if (context != null) {
            DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
            strokeWidth = dm.density;
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // strokeWidth ends here as twice the display density, 6 pixels at density 3, until an
        // animator changes it.
        strokeWidth = 2 * getResources().getDisplayMetrics().density;
        paintColor = getResources().getColor(ResourceIds.resourceIds[0]);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Sizes are taken from the specs regardless of mode, so the view spans whatever space its
        // parent offers.
        rippleWidth = MeasureSpec.getSize(widthMeasureSpec);
        rippleHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) rippleWidth, (int) rippleHeight);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = rippleWidth / 2;
        float y = rippleHeight / 2 + 50;

        float l = x - rippleRadiusX;
        // The oval spans half of rippleRadiusY above y and one and a half below, so it is 2 *
        // rippleRadiusY high with its centre shifted down; with y 150 and radius 10, top is 145
        // and bottom 165.
        float t = y - rippleRadiusY * 0.5f;
        float r = x + rippleRadiusX;
        float b = y + rippleRadiusY * 1.5f;

        RectF oval = new RectF(l, t, r, b);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(paintColor);
        canvas.drawOval(oval, paint);
    }

    public float getMRippleRadiusX() {
        return rippleRadiusX;
    }

    public void setMRippleRadiusX(float radius) {
        rippleRadiusX = radius;
        invalidate();
    }

    public float getMRippleRadiusY() {
        return rippleRadiusY;
    }

    public void setMRippleRadiusY(float radius) {
        rippleRadiusY = radius;
        invalidate();
    }

    public int getMPaintColor() {
        return paintColor;
    }

    public void setMPaintColor(int color) {
        paintColor = color;
        invalidate();
    }

    public float getMStrokeWidth() {
        return strokeWidth;
    }

    public void setMStrokeWidth(float width) {
        strokeWidth = width;
        invalidate();
    }

}
