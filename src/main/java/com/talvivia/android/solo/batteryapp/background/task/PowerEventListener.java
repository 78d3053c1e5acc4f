package com.talvivia.android.solo.batteryapp.background.task;

public interface PowerEventListener {
	void recordPowerUsage(int level);

	void recordAppUsage();

	/**
	 * status takes BatteryManager codes; level is a percent, 100 meaning full.
	 */
	void onChargingChanged(int status, int level);
}
