/*
 * A presenter that passes card creation straight to the injected GuideFactory. The choice of card
 * is made entirely in the factory, and this class adds only the BasePresenter base.
 */
package com.talvivia.android.solo.batteryapp.result.delegate.impl;

import android.view.ViewGroup;

import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.result.delegate.GuideDelegate;
import com.talvivia.android.solo.batteryapp.result.guide.GuideFactory;
import com.talvivia.android.solo.batteryapp.result.holder.IntCallback;

public class GuideDelegateImpl extends BasePresenter<Object> implements GuideDelegate {
    private GuideFactory guideFactory;

    /**
     * The factory is stored as given, and every create call goes through it.
     */
    public GuideDelegateImpl(GuideFactory factory) {
        this.guideFactory = factory;
    }

    @Override
    public IntCallback create(ViewGroup parent) {
        return guideFactory.create(parent);
    }
}
