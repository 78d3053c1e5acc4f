/*
 * An RxJava Func2 that combines two ApiResponse values by passing them to the owning
 * HotWordHolder's saveCache and returning its result, suitable for an Observable zip step.
 */
package com.talvivia.android.solo.batteryapp.result.holder;

import com.talvivia.android.solo.batteryapp.network.model.ApiResponse;

final class HotWordApplyFunction implements rx.functions.Func2 {
    private final HotWordHolder holder;

    private HotWordApplyFunction(HotWordHolder holder) {
        this.holder = holder;
    }

    public static rx.functions.Func2 create(HotWordHolder holder) {
        return new HotWordApplyFunction(holder);
    }

    @Override
    public Object call(Object list, Object json) {
        // Both arguments must be ApiResponse, or the casts throw.
        return holder.saveCache((ApiResponse) list, (ApiResponse) json);
    }
}
