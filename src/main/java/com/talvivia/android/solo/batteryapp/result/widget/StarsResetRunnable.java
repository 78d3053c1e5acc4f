/*
 * Clears a StarsLayout's started flag when run, so startAnimation can play again. StarsLayout
 * posts it 750 ms after starting.
 */
package com.talvivia.android.solo.batteryapp.result.widget;

final class StarsResetRunnable implements Runnable {
	private final StarsLayout layout;

	private StarsResetRunnable(StarsLayout layout) {
		this.layout = layout;
	}

	public static Runnable create(StarsLayout layout) {
		return new StarsResetRunnable(layout);
	}

	@Override
	public void run() {
		layout.started = false;
	}
}
