package com.talvivia.android.solo.batteryapp.main.event;

/**
 * Asks the home screen to hide the temperature guide card.
 */
public class HideGuideEvent {
}
