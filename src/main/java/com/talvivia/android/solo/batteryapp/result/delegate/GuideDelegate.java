/*
 * Presenter contract for the result page's guide area: create puts one guide card into parent and
 * returns it as an IntCallback.
 */
package com.talvivia.android.solo.batteryapp.result.delegate;

import android.view.ViewGroup;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.result.holder.IntCallback;

public interface GuideDelegate extends Presenter<Object> {
    IntCallback create(ViewGroup parent);
}
