/*
 * An RxJava Func1 that turns each hot word into whatever the owning HotWordHolder's buildParams
 * returns, letting a map step delegate to the holder.
 */
package com.talvivia.android.solo.batteryapp.result.holder;

import com.talvivia.android.solo.batteryapp.network.model.HotWordsResponse;

final class HotWordDetailFunction implements rx.functions.Func1 {
    private final HotWordHolder holder;

    private HotWordDetailFunction(HotWordHolder holder) {
        this.holder = holder;
    }

    public static rx.functions.Func1 create(HotWordHolder holder) {
        return new HotWordDetailFunction(holder);
    }

    @Override
    public Object call(Object item) {
        // Any item that is not a HotWordsResponse.HotWord makes the cast throw.
        return holder.buildParams((HotWordsResponse.HotWord) item);
    }
}
