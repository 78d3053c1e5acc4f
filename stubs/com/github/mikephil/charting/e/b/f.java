package com.github.mikephil.charting.e.b;

/**
 * Stand-in for MPAndroidChart's interfaces.datasets.ILineDataSet (not served) under its minified
 * name. The stand-in LineDataSet is its only implementation.
 */
public interface f {
}
