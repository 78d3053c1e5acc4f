/*
 * Contract for choosing one guide card, inflating it into parent and returning it as its
 * IntCallback.
 */
package com.talvivia.android.solo.batteryapp.result.guide;

import android.view.ViewGroup;

import com.talvivia.android.solo.batteryapp.result.holder.IntCallback;

public interface GuideFactory {
    IntCallback create(ViewGroup parent);
}
