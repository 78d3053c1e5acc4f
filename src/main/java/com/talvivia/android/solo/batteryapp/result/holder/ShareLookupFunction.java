package com.talvivia.android.solo.batteryapp.result.holder;

/**
 * Maps a package name to holder.createItem's result. The input must be a String.
 */
final class ShareLookupFunction implements e.c.e_2 {
    private final ProductShareHolder holder;

    private ShareLookupFunction(ProductShareHolder holder) {
        this.holder = holder;
    }

    public static e.c.e_2 create(ProductShareHolder holder) {
        return new ShareLookupFunction(holder);
    }

    @Override
    public Object a(Object packageName) {
        return holder.createItem((String) packageName);
    }
}
