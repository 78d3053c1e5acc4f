/*
 * Mutable container for three strings; the first is fixed at construction, while the second and
 * third can be replaced through setters.
 */
package com.talvivia.android.solo.batteryapp.save.model;

public class StringTriple {
    private String first;
    private String second;
    private String third;

    /**
     * Arguments are stored as given, nulls included.
     */
    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getThird() {
        return third;
    }

    public void setThird(String third) {
        this.third = third;
    }
}
