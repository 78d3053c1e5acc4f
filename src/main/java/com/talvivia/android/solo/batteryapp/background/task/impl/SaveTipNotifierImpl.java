/*
 * Shows a power-saving notification that lists the apps found by a memory scan, and logs an
 * analytics event when it does. show() picks the modern or legacy scan helper according to
 * BoostVersionUtils. It passes the protected package list with false as the last argument, where
 * PowerEventListenerImpl passes true. All work happens in onScanFinished; the progress and reset
 * callbacks do nothing.
 */
package com.talvivia.android.solo.batteryapp.background.task.impl;

import com.talvivia.android.boostlibrary.helper.BoostHelper;
import com.talvivia.android.boostlibrary.helper.BoostLegacyHelper;
import com.talvivia.android.boostlibrary.helper.BoostModernHelper;
import com.talvivia.android.boostlibrary.helper.BoostResultFilter;
import com.talvivia.android.boostlibrary.helper.BoostVersionUtils;
import com.talvivia.android.boostlibrary.model.AppInfo;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.analytics.AnalyticsTracker;
import com.talvivia.android.solo.batteryapp.background.task.SaveTipNotifier;
import com.talvivia.android.solo.batteryapp.common.config.ProtectedPackages;
import com.talvivia.android.solo.batteryapp.common.notification.BoostAppNotification;
import com.talvivia.android.solo.batteryapp.common.notification.NotificationDispatcher;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public final class SaveTipNotifierImpl implements SaveTipNotifier {
	@Inject
	public SaveTipNotifierImpl() {
	}

	@Override
	public void show() {
		BoostHelper helper = BoostVersionUtils.isModernVersion() ? new BoostModernHelper(SoloBatteryApplication.getInstance()) : new BoostLegacyHelper(SoloBatteryApplication.getInstance());
		helper.scan(new BoostHelper.BoostProgressListener() {
			@Override
			public void onScanReset() {
			}

			@Override
			public void onScanFinished(List<AppInfo> appInfos) {
				List<AppInfo> filteredInfos = BoostResultFilter.filter(appInfos);
				// A null or empty filtered list means no notification and no analytics event.
				if (filteredInfos != null && filteredInfos.size() > 0) {
					NotificationDispatcher.getInstance().setNotification(new BoostAppNotification(SoloBatteryApplication.getInstance(), filteredInfos)).show(2);
					// The event is logged only after the notification has been handed to the
					// dispatcher, with the notification name as its single parameter.
					String eventName = ResourceUtils.getString(R.string.notification_send);
					HashMap<String, Object> eventParams = new HashMap<>();
					eventParams.put(ResourceUtils.getString(R.string.notification_name), ResourceUtils.getString(R.string.save_power_notice));
					AnalyticsTracker.getInstance().logEvent(eventName, eventParams);
				}

			}

			@Override
			public void onItemScanned(int progress, int total, String name) {

			}
		}, ProtectedPackages.getPackages(), false);

	}

}
