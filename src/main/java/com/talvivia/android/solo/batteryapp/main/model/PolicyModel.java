package com.talvivia.android.solo.batteryapp.main.model;

/**
 * Model of the policy page, which shows a bundled asset; the presenter asks nothing of it.
 */
public interface PolicyModel {
}
