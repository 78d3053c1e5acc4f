/*
 * Empty implementation of SaveModeFeature whose @Inject constructor lets Dagger create it without
 * dependencies.
 */
package com.talvivia.android.solo.batteryapp.save.mvp.impl;

import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeFeature;

import javax.inject.Inject;

public final class SaveModeFeatureImpl implements SaveModeFeature {

    @Inject
    public SaveModeFeatureImpl() {
    }
}
