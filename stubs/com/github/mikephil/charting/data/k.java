package com.github.mikephil.charting.data;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.e.b.f;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's data.LineData (not served) under its minified name: the data sets
 * of a LineChart. Minified members: d() getDataSetCount, a(int) getDataSetByIndex, b()
 * notifyDataChanged.
 */
public class k {

    private final List<f> dataSets;

    public k(List<f> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<f>() : dataSets;
    }

    public int d() {
        return dataSets.size();
    }

    public f a(int index) {
        return dataSets.get(index);
    }

    /**
     * The stand-in reads its data sets when drawing, so there is nothing to recompute.
     */
    public void b() {
    }

    /**
     * Draws every data set in order into content. A NaN bound is taken from the data.
     */
    public void draw(Canvas canvas, RectF content, float xMin, float xMax, float yMin, float yMax,
            float density) {
        float dataXMin = Float.MAX_VALUE;
        float dataXMax = -Float.MAX_VALUE;
        float dataYMin = Float.MAX_VALUE;
        float dataYMax = -Float.MAX_VALUE;
        for (f set : dataSets) {
            l line = (l) set;
            dataXMin = Math.min(dataXMin, line.minX());
            dataXMax = Math.max(dataXMax, line.maxX());
            dataYMin = Math.min(dataYMin, line.minY());
            dataYMax = Math.max(dataYMax, line.maxY());
        }
        for (f set : dataSets) {
            ((l) set).draw(canvas, content,
                    Float.isNaN(xMin) ? dataXMin : xMin, Float.isNaN(xMax) ? dataXMax : xMax,
                    Float.isNaN(yMin) ? dataYMin : yMin, Float.isNaN(yMax) ? dataYMax : yMax,
                    density);
        }
    }
}
