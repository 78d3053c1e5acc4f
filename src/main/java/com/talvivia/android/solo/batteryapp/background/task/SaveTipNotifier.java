/*
 * Contract for showing a power-saving tip through a single show() call.
 */
package com.talvivia.android.solo.batteryapp.background.task;

public interface SaveTipNotifier {
	/**
	 * Show save-tip
	 */
	void show();
}
