package com.talvivia.android.solo.batteryapp.result.content;

/**
 * One share target of the product-share card: the app's package, its display name and its icon.
 */
public class ShareItem {
    public String packageName;
    public String name;
    public int iconResId;

    public ShareItem(String packageName, String name, int iconResId) {
        this.packageName = packageName;
        this.name = name;
        this.iconResId = iconResId;
    }
}
