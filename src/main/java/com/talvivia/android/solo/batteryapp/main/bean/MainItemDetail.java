package com.talvivia.android.solo.batteryapp.main.bean;

/**
 * main item detail
 */
public class MainItemDetail extends MainItem {
    /**
     * model label
     */
    private String label;

    /**
     * model label detail
     */
    private String detail;

    /**
     * model icon, a drawable or mipmap resource id
     */
    private int icon;

    /**
     * The value goes to IntValueHolder. Label and detail stay null until set.
     */
    public MainItemDetail(final int value) {
        super(value);
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(final int icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(final String detail) {
        this.detail = detail;
    }
}
