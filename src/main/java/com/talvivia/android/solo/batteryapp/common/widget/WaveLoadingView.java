/*
 * Draws the fill in three steps on each frame: clip to the shape, fill a path whose top edge is a
 * sampled sine curve, then stroke the shape's outline and, if enabled, the percent text. Each
 * setter stores one value and calls invalidate. All geometry is computed in onDraw from the
 * current size, so nothing depends on earlier layout passes.
 */
package com.talvivia.android.solo.batteryapp.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Water filling a square or a circle up to a level, with a sine wave on top that WaveAnimator
 * moves sideways (waveShiftRatio 0..1 is one wave length), and optionally the level in percent.
 */
public class WaveLoadingView extends View {

    public enum WaveShape {
        CIRCLE, SQUARE
    }

    /**
     * The wave height is a share of the view height: at a height of 200 the water line swings 10
     * px up and down.
     */
    private static final float AMPLITUDE_RATIO = 0.05f;

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();

    private float waterLevelRatio = 0.5f;
    private float waveShiftRatio;
    private WaveShape shapeType = WaveShape.CIRCLE;
    private boolean drawPercent = true;
    private boolean showWave = true;

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.parseColor("#8000f6af"));
        borderPaint.setColor(Color.parseColor("#00f6af"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 0 is empty, 1 full; values outside are clamped.
     */
    public void setWaterLevelRatio(float ratio) {
        waterLevelRatio = Math.max(0f, Math.min(1f, ratio));
        invalidate();
    }

    /**
     * Animated by WaveAnimator through the property name "waveShiftRatio".
     */
    public void setWaveShiftRatio(float ratio) {
        waveShiftRatio = ratio;
        invalidate();
    }

    public void setShapeType(WaveShape shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setDrawPercent(boolean drawPercent) {
        this.drawPercent = drawPercent;
        invalidate();
    }

    /**
     * false draws the water flat, without the wave.
     */
    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Before layout the size is 0. Skipping avoids an empty clip and a division by width
        // further down.
        if (width == 0 || height == 0) {
            return;
        }
        clipPath.reset();
        // The circle uses the smaller side, so a non-square view gets a centered circle; the
        // square shape fills the whole view, whatever its proportions.
        if (shapeType == WaveShape.CIRCLE) {
            clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        } else {
            clipPath.addRect(0, 0, width, height, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(clipPath);
        // The level counts from the bottom: a ratio of 0.3 in a height of 200 puts the water top
        // at 140.
        float waterTop = height * (1f - waterLevelRatio);
        float amplitude = showWave ? height * AMPLITUDE_RATIO : 0f;
        wavePath.reset();
        // The path starts at the bottom left, follows the curve to the right, drops to the bottom
        // right and closes, enclosing the water.
        wavePath.moveTo(0, height);
        // The shift is in pixels. Ratio 0.25 on a width of 400 moves the wave 100 px, a quarter
        // wave. Ratio 1 looks the same as 0, because one period spans the whole width.
        float shift = waveShiftRatio * width;
        // The curve is sampled every 4 px. The last sample is the largest multiple of 4 not past
        // the width, and lineTo(width, height) then finishes the edge.
        for (int x = 0; x <= width; x += 4) {
            double angle = 2 * Math.PI * (x + shift) / width;
            wavePath.lineTo(x, (float) (waterTop + amplitude * Math.sin(angle)));
        }
        wavePath.lineTo(width, height);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
        // The clip is removed before the border, so the outline's stroke is not cut by the shape
        // it traces.
        canvas.restore();
        canvas.drawPath(clipPath, borderPaint);
        if (drawPercent) {
            textPaint.setTextSize(Math.min(width, height) / 4f);
            // The text size is a quarter of the smaller side, and the value is rounded, so 0.456
            // shows as 46%. Subtracting half of descent plus ascent moves the baseline so the text
            // is centered vertically.
            canvas.drawText(Math.round(waterLevelRatio * 100) + "%", width / 2f,
                    height / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
