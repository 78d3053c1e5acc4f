/*
 * Works out which save mode should be active now from the stored time switches, and arms an alarm
 * for the next switch time. scheduleSwitch streams the rows flagged as present and collects each
 * start and end time with its mode id. When the stream completes, it calls findCurrentModeId,
 * which schedules the alarm and returns the mode of the running period for the listener. applyMode
 * looks a mode id up in the database and applies it through SaveModeManager.
 */
package com.talvivia.android.solo.batteryapp.background.task.impl;

import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.background.alarm.AlarmScheduler;
import com.talvivia.android.solo.batteryapp.background.service.SaveModeManager;
import com.talvivia.android.solo.batteryapp.background.task.TimeSwitchScheduler;
import com.talvivia.android.solo.batteryapp.common.c.LocatedCrashSubscriber;
import com.talvivia.android.solo.batteryapp.common.utils.FormatUtils;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveModeDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitch;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitchDao;

import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public class TimeSwitchSchedulerImpl implements TimeSwitchScheduler {
	private String tag = getClass().getName();

	@Inject
	public TimeSwitchSchedulerImpl() {
	}

	@Override
	public void scheduleSwitch(final ModeChangeListener listener) {
		TimeSwitchDao timeSwitchDao = BatteryDbManager.getInstance().newSession().getTimeSwitchDao();
		// Keyed by time, so a later row that shares a start or end time overwrites the mode id of
		// an earlier one.
		final LinkedHashMap<Date, Long> modeMap = new LinkedHashMap<>();
		timeSwitchDao.queryBuilder().where(TimeSwitchDao.Properties.IsPresentMode.eq(1)).rx().oneByOne().observeOn(AndroidSchedulers.mainThread()).subscribe(new LocatedCrashSubscriber<TimeSwitch>(tag) {

			@Override
			public void onCompleted() {
				// With no matching rows, no alarm is scheduled and the listener is not called. A
				// null listener still gets the alarm scheduled.
				if (!modeMap.isEmpty()) {
					long modeId = findCurrentModeId(modeMap);
					if (listener != null) {
						listener.onModeReady(modeId);
					}
				}
			}

			@Override
			public void onNext(TimeSwitch timeSwitch) {
				modeMap.put(timeSwitch.getStarTimeDate(), timeSwitch.getStartModeId());
				modeMap.put(timeSwitch.getEndTimeDate(), timeSwitch.getEndModeId());
			}
		});
	}

	/**
	 * Schedules an alarm for the next switch time and returns the mode of the period that is running now.
	 */
	private long findCurrentModeId(LinkedHashMap<Date, Long> modeMap) {
		List<Date> timeList = new ArrayList<>();
		timeList.addAll(modeMap.keySet());
		Collections.sort(timeList);
		// Now is passed through formatTime and then parseTime before it is compared with the
		// stored dates.
		Date currentTime = FormatUtils.parseTime(FormatUtils.formatTime(System.currentTimeMillis()));

		Date switchTime = null;
		// The next switch is the first time strictly after now; a time equal to now counts as
		// already passed.
		for (Date d : timeList) {
			if (d.getTime() > currentTime.getTime()) {
				switchTime = d;
				break;
			}
		}
		// When every stored time is at or before now, the next switch wraps to the earliest one.
		if (switchTime == null) {
			switchTime = timeList.get(0);
		}
		AlarmScheduler.schedule(SoloBatteryApplication.getInstance(), switchTime);

		// The running period began at the time just before the next switch, wrapping to the last
		// one. With 08:00 mapped to mode 2, 22:00 mapped to mode 1 and now at 23:00, the switch is
		// 08:00 at index 0, the index wraps to 1, and mode 1 is returned.
		int currentModeIndex = timeList.indexOf(switchTime) - 1;
		if(currentModeIndex < 0 ) {
			currentModeIndex = timeList.size() - 1;
		}
		switchTime = timeList.get(currentModeIndex);
		return modeMap.get(switchTime);
	}

	@Override
	public void applyMode(long modeId) {
		SaveModeDao saveModeDao = BatteryDbManager.getInstance().newSession().getSaveModeDao();
		SaveMode mode = saveModeDao.queryBuilder().where(SaveModeDao.Properties.Id.eq(modeId)).unique();
		// An id with no matching row is ignored.
		if (mode != null) {
			SaveModeManager.getInstance().applySaveMode(mode);
		}
	}
}
