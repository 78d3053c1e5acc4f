package com.talvivia.android.solo.batteryapp.main.event;

/**
 * Posted by the cooling screen when cooling is done: asks the home screen to hide the temperature
 * guide card.
 */
public class HideGuideEvent {
}
