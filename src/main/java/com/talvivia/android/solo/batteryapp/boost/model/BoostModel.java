package com.talvivia.android.solo.batteryapp.boost.model;

/**
 * Model of the boost screens. The presenter keeps its state in SettingsModel, so nothing is
 * called on it yet.
 */
public interface BoostModel {
}
