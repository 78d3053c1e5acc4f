package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's components.Description (not served). The stand-in chart draws no
 * description text.
 */
public class Description extends ComponentBase {
}
