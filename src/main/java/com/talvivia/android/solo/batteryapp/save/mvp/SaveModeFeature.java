/*
 * Marker interface with no methods, so implementers have nothing to provide.
 */
package com.talvivia.android.solo.batteryapp.save.mvp;

public interface SaveModeFeature {
}
