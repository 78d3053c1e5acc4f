/*
 * Contract for finding the save mode due now, reported to a listener, and applying a mode by id.
 */
package com.talvivia.android.solo.batteryapp.background.task;

public interface TimeSwitchScheduler {
	void scheduleSwitch(ModeChangeListener listener);

	void applyMode(long modeId);

	interface ModeChangeListener {

		void onModeReady(long modeId);

	}
}
