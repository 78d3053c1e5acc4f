package com.talvivia.android.solo.batteryapp.background.task;

public interface PowerEventListener {
	void recordPowerUsage(int level);

	void recordAppUsage();

	/**
	 * status takes BatteryManager codes; current is treated as a level, 100 meaning full.
	 */
	void onChargingChanged(int status, int current);
}
