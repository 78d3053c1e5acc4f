/*
 * A static chart: onDraw fits a content rectangle inside the padding and the label space, draws
 * the left Y axis and X axis grids and labels around it, then hands that rectangle and the axis
 * bounds to the data, which fills NaN bounds from its own points.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.h;
import com.github.mikephil.charting.components.i;
import com.github.mikephil.charting.data.k;

/**
 * Stand-in for MPAndroidChart's charts.LineChart (not served): a static line chart view. It draws
 * the left Y axis (grid lines and labels), the X axis labels below, and the data sets it is
 * given; touch and scaling are not supported. h() is notifyDataSetChanged.
 */
public class LineChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final h xAxis = new h();
    private final i axisLeft = new i();
    private final i axisRight = new i();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private k data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().density);
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    /**
     * Ignored in this stub, unlike MPAndroidChart, where this turns touch handling on or off;
     * setScaleEnabled below is ignored the same way.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public h getXAxis() {
        return xAxis;
    }

    public i getAxisLeft() {
        return axisLeft;
    }

    public i getAxisRight() {
        return axisRight;
    }

    public k getData() {
        return data;
    }

    public void setData(k data) {
        this.data = data;
        invalidate();
    }

    /**
     * Only redraws; MPAndroidChart's notifyDataSetChanged also recomputes the axis ranges and
     * offsets from the data.
     */
    public void h() {
        invalidate();
    }

    /**
     * Unlike MPAndroidChart, the description, the legend and the right Y axis are never drawn
     * here, even when enabled.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float gap = 4 * density;
        float textHeight = textPaint.getFontSpacing();
        float yMin = axisLeft.getAxisMinimum();
        float yMax = axisLeft.getAxisMaximum();
        float xMin = xAxis.getAxisMinimum();
        float xMax = xAxis.getAxisMaximum();
        boolean yLabels = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()
                && !Float.isNaN(yMin) && !Float.isNaN(yMax);
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()
                && !Float.isNaN(xMin) && !Float.isNaN(xMax);

        float labelWidth = 0;
        if (yLabels) {
            for (int index = 0; index < axisLeft.getLabelCount(); index++) {
                labelWidth = Math.max(labelWidth,
                        textPaint.measureText(axisLeft.getFormattedLabel(yValue(index))));
            }
        }
        // The last X label is centred on the right edge, so half of it is kept free.
        float rightLabel = xLabels ? textPaint.measureText(xAxis.getFormattedLabel(xMax)) / 2 : 0;
        RectF content = new RectF(getPaddingLeft() + (yLabels ? labelWidth + gap : 0),
                getPaddingTop() + textHeight,
                getWidth() - getPaddingRight() - Math.max(gap, rightLabel),
                getHeight() - getPaddingBottom() - (xLabels ? textHeight + gap : 0));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        if (axisLeft.isEnabled() && !Float.isNaN(yMin) && !Float.isNaN(yMax)) {
            linePaint.setColor(axisLeft.getGridColor());
            textPaint.setColor(axisLeft.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            int count = axisLeft.getLabelCount();
            for (int index = 0; index < count; index++) {
                float y = content.bottom - index * content.height() / Math.max(1, count - 1);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    canvas.drawLine(content.left, y, content.right, y, linePaint);
                }
                if (yLabels) {
                    canvas.drawText(axisLeft.getFormattedLabel(yValue(index)), content.left - gap,
                            y + textHeight / 3, textPaint);
                }
            }
            if (axisLeft.isDrawAxisLineEnabled()) {
                canvas.drawLine(content.left, content.top, content.left, content.bottom, linePaint);
            }
        }

        if (xAxis.isEnabled() && !Float.isNaN(xMin) && !Float.isNaN(xMax)) {
            linePaint.setColor(xAxis.getGridColor());
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            int count = xAxis.getLabelCount();
            for (int index = 0; index < count; index++) {
                float x = content.left + index * content.width() / Math.max(1, count - 1);
                if (xAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(x, content.top, x, content.bottom, linePaint);
                }
                if (xLabels) {
                    float value = xMin + index * (xMax - xMin) / Math.max(1, count - 1);
                    float labelY = xAxis.getPosition() == h.a_2.BOTTOM
                            ? content.bottom + gap + textHeight * 2 / 3 : content.top - gap;
                    canvas.drawText(xAxis.getFormattedLabel(value), x, labelY, textPaint);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom,
                        linePaint);
            }
        }

        if (data != null) {
            data.draw(canvas, content, xMin, xMax, yMin, yMax, density);
        }
    }

    private float yValue(int index) {
        int count = axisLeft.getLabelCount();
        float min = axisLeft.getAxisMinimum();
        float max = axisLeft.getAxisMaximum();
        return min + index * (max - min) / Math.max(1, count - 1);
    }
}
