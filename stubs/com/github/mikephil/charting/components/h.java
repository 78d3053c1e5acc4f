package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's components.XAxis (not served) under its minified name: a(a_2) is
 * setPosition, with a_2 standing for XAxisPosition.
 */
public class h extends com.github.mikephil.charting.components.a_2 {

    public enum a_2 {
        TOP, BOTTOM
    }

    private a_2 position = a_2.TOP;

    public void a(a_2 position) {
        this.position = position;
    }

    public a_2 getPosition() {
        return position;
    }
}
