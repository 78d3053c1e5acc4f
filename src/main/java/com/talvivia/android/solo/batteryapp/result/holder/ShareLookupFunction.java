/*
 * An RxJava Func1 that maps a package name to the item built by ProductShareHolder.createItem.
 */
package com.talvivia.android.solo.batteryapp.result.holder;

final class ShareLookupFunction implements rx.functions.Func1 {
    private final ProductShareHolder holder;

    private ShareLookupFunction(ProductShareHolder holder) {
        this.holder = holder;
    }

    public static rx.functions.Func1 create(ProductShareHolder holder) {
        return new ShareLookupFunction(holder);
    }

    @Override
    public Object call(Object packageName) {
        // A non-String input makes the cast throw.
        return holder.createItem((String) packageName);
    }
}
