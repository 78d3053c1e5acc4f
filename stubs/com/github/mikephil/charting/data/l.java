/*
 * Holds the points of one line; when drawn it maps each point linearly from the given x and y
 * ranges into the content rectangle and clips to it. If filling is on, it fills the area under the
 * path down to the bottom edge with the fill drawable, or with the fill colour at alpha 85. It
 * then strokes the path and, if circles are on, draws a 4 dp dot on every point.
 */
package com.github.mikephil.charting.data;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.e.b.f;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's data.LineDataSet (not served) under its minified name: the points
 * of one line and how it is drawn. Minified members: a(List) setValues, a(boolean) setDrawValues,
 * b(boolean) setDrawCircles, c(boolean) setDrawFilled, d(boolean) setHighlightEnabled, b(int)
 * setColor, f(int) setCircleColor, g(int) setFillColor, b(float) setLineWidth (dp), a(a_2)
 * setMode, a(Drawable) setFillDrawable, a(float, float, float) enableDashedLine. The stand-in
 * draws straight segments (LINEAR) whatever the mode, and no values.
 */
public class l implements f {

    public enum a_2 {
        LINEAR
    }

    /**
     * Kept but never drawn; MPAndroidChart shows it in the legend.
     */
    private final String label;
    private List<Entry> entries;
    private boolean drawValues = true;
    private boolean drawCircles = true;
    private boolean drawFilled;
    private boolean highlightEnabled = true;
    private int color = Color.rgb(140, 234, 255);
    private int circleColor = Color.rgb(140, 234, 255);
    private int fillColor = Color.rgb(140, 234, 255);
    private float lineWidthDp = 1f;
    private a_2 mode = a_2.LINEAR;
    private Drawable fillDrawable;
    private DashPathEffect dashEffect;

    public l(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<Entry>() : entries;
        this.label = label;
    }

    public void a(List<Entry> entries) {
        this.entries = entries;
    }

    public void a(boolean enabled) {
        this.drawValues = enabled;
    }

    public void b(boolean enabled) {
        this.drawCircles = enabled;
    }

    public void c(boolean enabled) {
        this.drawFilled = enabled;
    }

    /**
     * Stored only: this stub draws no highlight, whereas MPAndroidChart marks a tapped point when
     * this is on.
     */
    public void d(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    public void b(int color) {
        this.color = color;
    }

    public void f(int color) {
        this.circleColor = color;
    }

    public void g(int color) {
        this.fillColor = color;
    }

    public void b(float lineWidthDp) {
        this.lineWidthDp = lineWidthDp;
    }

    public void a(a_2 mode) {
        this.mode = mode;
    }

    public void a(Drawable fillDrawable) {
        this.fillDrawable = fillDrawable;
    }

    public void a(float lineLength, float spaceLength, float phase) {
        this.dashEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    float minX() {
        float min = Float.MAX_VALUE;
        for (Entry entry : entries) {
            min = Math.min(min, entry.x);
        }
        return min;
    }

    float maxX() {
        float max = -Float.MAX_VALUE;
        for (Entry entry : entries) {
            max = Math.max(max, entry.x);
        }
        return max;
    }

    float minY() {
        float min = Float.MAX_VALUE;
        for (Entry entry : entries) {
            min = Math.min(min, entry.y);
        }
        return min;
    }

    float maxY() {
        float max = -Float.MAX_VALUE;
        for (Entry entry : entries) {
            max = Math.max(max, entry.y);
        }
        return max;
    }

    /**
     * Draws the line (and, when filled, the area under it) in content, where the x range
     * [xMin, xMax] and the y range [yMin, yMax] span the content rectangle.
     */
    void draw(Canvas canvas, RectF content, float xMin, float xMax, float yMin, float yMax,
            float density) {
        if (entries.isEmpty()) {
            return;
        }
        float xSpan = xMax - xMin == 0 ? 1 : xMax - xMin;
        float ySpan = yMax - yMin == 0 ? 1 : yMax - yMin;
        Path line = new Path();
        float firstX = 0;
        float lastX = 0;
        for (int index = 0; index < entries.size(); index++) {
            Entry entry = entries.get(index);
            float px = content.left + (entry.x - xMin) / xSpan * content.width();
            float py = content.bottom - (entry.y - yMin) / ySpan * content.height();
            if (index == 0) {
                line.moveTo(px, py);
                firstX = px;
            } else {
                line.lineTo(px, py);
            }
            lastX = px;
        }
        int count = canvas.save();
        canvas.clipRect(content);
        if (drawFilled) {
            Path area = new Path(line);
            area.lineTo(lastX, content.bottom);
            area.lineTo(firstX, content.bottom);
            area.close();
            int areaCount = canvas.save();
            canvas.clipPath(area);
            if (fillDrawable != null) {
                fillDrawable.setBounds((int) firstX, (int) content.top, (int) Math.ceil(lastX),
                        (int) content.bottom);
                fillDrawable.draw(canvas);
            } else {
                Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
                fill.setColor(fillColor);
                fill.setAlpha(85);
                canvas.drawRect(content, fill);
            }
            canvas.restoreToCount(areaCount);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(Math.max(1f, lineWidthDp * density));
        paint.setPathEffect(dashEffect);
        canvas.drawPath(line, paint);
        if (drawCircles) {
            Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
            dot.setColor(circleColor);
            for (Entry entry : entries) {
                canvas.drawCircle(content.left + (entry.x - xMin) / xSpan * content.width(),
                        content.bottom - (entry.y - yMin) / ySpan * content.height(),
                        4 * density, dot);
            }
        }
        canvas.restoreToCount(count);
    }
}
