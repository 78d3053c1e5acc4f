/*
 * Records battery history into the local database: battery level samples, per-app usage totals and
 * charging sessions. The constructor starts a background thread running a power usage monitor.
 * Below Android N, app usage is read from that monitor through a serialized snapshot; from Android
 * N on, it comes from a memory scan instead. Charging status changes drive the session held in
 * currentCharging: a charging event opens or resumes a database row, and a later non-charging
 * status either closes the row with a type and end values or deletes it. Writes are asynchronous
 * Rx inserts, updates and deletes, each handed to a crash-logging subscriber.
 */
package com.talvivia.android.solo.batteryapp.background.task.impl;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;
import android.util.Log;

import com.talvivia.android.boostlibrary.helper.BoostHelper;
import com.talvivia.android.boostlibrary.helper.BoostLegacyHelper;
import com.talvivia.android.boostlibrary.helper.BoostModernHelper;
import com.talvivia.android.boostlibrary.helper.BoostVersionUtils;
import com.talvivia.android.boostlibrary.model.AppInfo;
import com.talvivia.android.library.powerlibrary.usage.AppPowerUsage;
import com.talvivia.android.library.powerlibrary.usage.PowerUsageMonitor;
import com.talvivia.android.solo.batteryapp.background.task.PowerEventListener;
import com.talvivia.android.solo.batteryapp.common.config.ProtectedPackages;
import com.talvivia.android.solo.batteryapp.common.c.LocatedCrashSubscriber;
import com.talvivia.android.solo.batteryapp.common.utils.AppUtils;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseageDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.ChargingDaily;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.ChargingDailyDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.PowerUseage;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.PowerUseageDao;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public final class PowerEventListenerImpl implements PowerEventListener {
	private Context context;
	/**
	 * Charging session in progress, or null when there is none; set on the first charging event
	 * and cleared by any discharging, full or not-charging event.
	 */
	private ChargingDaily currentCharging;
	/**
	 * Started once in the constructor and not stopped in this class; the monitor it runs is what
	 * snapshotPowerUsage reads.
	 */
	private Thread monitorThread;
	private PowerUsageMonitor powerMonitor;
	private String tag = getClass().getName();

	@Inject
	public PowerEventListenerImpl(Context context) {
		this.context = context;
		powerMonitor = new PowerUsageMonitor(this.context);
		monitorThread = new Thread(powerMonitor);
		monitorThread.start();
	}

	@Override
	public void recordPowerUsage(int value) {
		// A new DAO session is opened for each call. The row gets a null id so the database
		// assigns one, and the current time as its timestamp. Nothing is written when the DAO is
		// null.
		PowerUseageDao powerUseageDao = BatteryDbManager.getInstance().newSession().getPowerUseageDao();
		if (powerUseageDao != null) {
			powerUseageDao.rx().insert(new PowerUseage(null, value, new Date())).observeOn(AndroidSchedulers.mainThread()).subscribe(new LocatedCrashSubscriber(tag));
		}
	}

	@Override
	public void recordAppUsage() {
		// Build.VERSION_CODES.N is API level 24; older releases take the monitor-based legacy
		// path.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			recordAppUsageWithStats();
		} else {
			recordAppUsageLegacy();
		}
	}


	private void recordAppUsageWithStats() {
		BoostHelper helper = BoostVersionUtils.isModernVersion() ? new BoostModernHelper(context) : new BoostLegacyHelper(context);
		helper.scan(new BoostHelper.BoostProgressListener() {
			@Override
			public void onScanFinished(List<AppInfo> appInfos) {
				final AppUseageDao appUseageDao = BatteryDbManager.getInstance().newSession().getAppUseageDao();
				if (appUseageDao != null) {
					// Each scanned app is handled on the io scheduler, with up to 200 items
					// buffered if handling falls behind emission.
					Observable.from(appInfos).observeOn(Schedulers.io()).onBackpressureBuffer(200L).subscribe(new LocatedCrashSubscriber<AppInfo>(tag) {
						@Override
						public void onNext(AppInfo appInfo) {
							super.onNext(appInfo);
							final String packageName = appInfo.getPackageName();
							AppUseage model = appUseageDao.queryBuilder().where(AppUseageDao.Properties.PackageName.eq(packageName)).unique();
							if (model != null) {
								// The scan's memory value is integer-divided by 1024 twice before
								// it is added, so 5,242,880 adds 5 and anything under 1,048,576
								// adds 0. Stored power accumulates across calls rather than being
								// replaced.
								model.setPower(model.getPower() + appInfo.getMemory() / 1024L / 1024L);
								appUseageDao.rx().update(model).observeOn(AndroidSchedulers.mainThread()).subscribe(new LocatedCrashSubscriber(tag));
							} else {
								boolean isUseageAccess = false;
								// A new row stores 1 for packages outside the protected list and 0
								// for protected ones; rows that already exist keep their stored
								// value.
								if (!ProtectedPackages.getPackages().contains(packageName)) {
									isUseageAccess = true;
								}
								AppUseage appUseage = new AppUseage(null, appInfo.getMemory() / 1024L / 1024L, packageName, true, isUseageAccess ? 1 : 0, 0L, -1L);
								appUseageDao.rx().insert(appUseage).observeOn(AndroidSchedulers.mainThread()).subscribe(new LocatedCrashSubscriber(tag));
							}
						}
					});
				}
			}

			@Override
			public void onItemScanned(int progress, int total, String name) {

			}

			@Override
			public void onScanReset() {

			}
		}, ProtectedPackages.getPackages(), true);
	}

	private void recordAppUsageLegacy() {
		// Source 1 and index 0 are passed straight to the monitor. If serialization failed, bytes
		// is null, so the ByteArrayInputStream below throws inside the try and the failure is only
		// logged.
		byte[] bytes = snapshotPowerUsage(1, 0);
		AppUseageDao appUseageDao = BatteryDbManager.getInstance().newSession().getAppUseageDao();
		if (appUseageDao != null) {
			try {
				ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(bytes));
				AppPowerUsage[] appUsage = (AppPowerUsage[]) objectInputStream.readObject();
				for (AppPowerUsage usage : appUsage) {
					// Entries with uid -1 are skipped.
					if (usage.uid != -1) {
						// report the energy in joules
						usage.value = usage.totalEnergy;
						usage.unit = "J";
						String packageName = AppUtils.getPackagesForUid(usage.uid);
						AppUseage model = appUseageDao.queryBuilder().where(AppUseageDao.Properties.PackageName.eq(packageName)).unique();
						if (model != null) {
							// Energy and runtime are both added to the stored totals instead of
							// replacing them.
							model.setPower(model.getPower() + usage.totalEnergy);
							model.setRuntime(model.getRuntime() + usage.runtime);
							appUseageDao.rx().update(model).observeOn(AndroidSchedulers.mainThread()).subscribe(new LocatedCrashSubscriber(tag));
						} else {
							boolean isUseager = false;
							if (!ProtectedPackages.getPackages().contains(packageName)) {
								isUseager = true;
							}
							AppUseage appUseage = new AppUseage(null, usage.totalEnergy, packageName, true, isUseager ? 1 : 0, usage.runtime, -1L);
							appUseageDao.rx().insert(appUseage).observeOn(AndroidSchedulers.mainThread()).subscribe(new LocatedCrashSubscriber(tag));
						}
					}
				}
			} catch (Exception e) {
				// Any exception, even one raised for a single entry, ends the loop, so the rest of
				// this snapshot is not recorded.
				Log.e(tag, "Failed to record app usage", e);
			}
		}
	}

	@Override
	public void onChargingChanged(int status, int level) {
		// Statuses not listed here, such as BATTERY_STATUS_UNKNOWN, leave the session untouched.
		switch (status) {
			case BatteryManager.BATTERY_STATUS_CHARGING:
				// Repeated charging broadcasts keep the first session; only the first one after a
				// reset queries or creates a row.
				if (currentCharging == null) {
					currentCharging = getOrCreateCharging(level);
				}
				break;
			case BatteryManager.BATTERY_STATUS_DISCHARGING:
			case BatteryManager.BATTERY_STATUS_FULL:
			case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
				if (currentCharging != null) {
					// only sessions between 5 minutes and 24 hours are kept
					if (System.currentTimeMillis() - currentCharging.getStartTime() >= 5 * 60 * 1000 && Math.abs(System.currentTimeMillis() - currentCharging.getStartTime()) <= 24 * 60 * 60 * 1000) {
						// Type 1 marks a charge that started below 20% and ended at 100%. A start
						// of 15 with an end of 100 gives 1; a start of 20 with an end of 100, or a
						// start of 10 with an end of 95, gives 0.
						if (currentCharging.getStartLevel() < 20 && level == 100) {
							currentCharging.setType(1);
							currentCharging.setEndTime(System.currentTimeMillis());
							currentCharging.setEndLevel(level);
							BatteryDbManager.getInstance().newSession().getChargingDailyDao().rx().update(currentCharging).subscribe(new LocatedCrashSubscriber(tag));
						} else {
							currentCharging.setType(0);
							currentCharging.setEndLevel(level);
							currentCharging.setEndTime(System.currentTimeMillis());
							BatteryDbManager.getInstance().newSession().getChargingDailyDao().rx().update(currentCharging).subscribe(new LocatedCrashSubscriber(tag));
						}
					} else if(currentCharging.getEndTime() == 0) {
						BatteryDbManager.getInstance().newSession().getChargingDailyDao().rx().delete(currentCharging).subscribe(new LocatedCrashSubscriber(tag));
					}
					// Cleared in every branch, so the next charging event starts a fresh lookup.
					currentCharging = null;
				}
				break;
		}
	}

	private ChargingDaily getOrCreateCharging(int level) {
		ChargingDailyDao dao = BatteryDbManager.getInstance().newSession().getChargingDailyDao();
		// An open row is one whose end time is still 0. A session left open by an earlier instance
		// is therefore resumed with its original start time and level, not duplicated.
		ChargingDaily charging = dao.queryBuilder().where(ChargingDailyDao.Properties.EndTime.eq(0)).unique();
		if (charging == null) {
			charging = new ChargingDaily();
			charging.setStartTime(System.currentTimeMillis());
			charging.setStartLevel(level);
			// The insert runs asynchronously. The same object is returned at once and is later
			// updated or deleted by onChargingChanged.
			dao.rx().insert(charging).subscribe(new LocatedCrashSubscriber(tag));
		}
		return charging;
	}


	/**
	 * Converts the monitor's current usages to bytes with Java serialization. It returns null if
	 * writing fails, and in that case the usages are not recycled.
	 */
	private byte[] snapshotPowerUsage(int source, int index) {
		AppPowerUsage[] usage = powerMonitor.getUsages(source, index);
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		byte[] bytes = null;
		try {
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
			objectOutputStream.writeObject(usage);

		} catch (IOException e) {
			return bytes;
		}
		// Recycling happens only after writeObject has read every entry's values.
		for (AppPowerUsage u : usage) {
			u.recycle();
		}
		bytes = byteArrayOutputStream.toByteArray();
		return bytes;
	}

}
