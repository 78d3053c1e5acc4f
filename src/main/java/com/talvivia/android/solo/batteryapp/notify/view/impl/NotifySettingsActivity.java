/*
 * Lets the user turn the notification cleaner on or off, see whether the app holds
 * notification-listener access, and pick which launchable apps the cleaner handles. onCreate
 * builds the app list once. onResume re-reads the cleaner state, the access state and each app's
 * enabled flag from NotifyManager, so changes made in the system settings show when the user comes
 * back. List positions map to packages through the packages field, which is filled in the same
 * loop as the labels, so the two stay index-aligned. The access button, and the switch when it is
 * turned on without access, both lead to openAccessSettings.
 */
package com.talvivia.android.solo.batteryapp.notify.view.impl;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivia.android.notifylibrary.NotifyUtils;
import com.talvivia.android.notifylibrary.core.NotifyManager;
import com.talvivia.android.solo.batteryapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Settings of the notification cleaner: turning it on, the notification access it needs, and the
 * apps whose notifications it cleans.
 */
public class NotifySettingsActivity extends NotifyBaseActivity {
    /**
     * Fetched in onCreate; the switch, the row clicks and the check loop all read or write cleaner
     * state through it.
     */
    private NotifyManager manager;
    @BindView(R.id.notify_settings_switch)
    SwitchCompat cleanerSwitch;
    @BindView(R.id.notify_settings_access_tv)
    TextView accessText;
    @BindView(R.id.notify_settings_access_btn)
    View accessButton;
    @BindView(R.id.notify_settings_app_list)
    ListView appListView;
    /**
     * Package of each list row, at the same index as its label in the adapter; filled once by
     * loadApps.
     */
    private final List<String> packages = new ArrayList<>();

    /**
     * The flags are false at every caller: the screen opens as it is, with nothing more to do.
     */
    public static void start(Context context, boolean openManager, boolean startCleaner) {
        Intent intent = new Intent(context, NotifySettingsActivity.class);
        // A context that is not an Activity, such as the lock screen's handler, has no task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.notify_settings_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before onResume runs, since the switch and the check loop there use it.
        manager = NotifyManager.getInstance(this);
        loadApps();
        appListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In multiple-choice mode the list has already toggled the row when the click
                // arrives, so isItemChecked gives the new state.
                String pkg = packages.get(position);
                if (appListView.isItemChecked(position)) {
                    manager.enableApp(pkg);
                } else {
                    manager.disableApp(pkg);
                    // Unticking also drops the messages already kept for that app.
                    manager.removeMessages(pkg);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean accessEnabled = NotifyUtils.isEnabled(this);
        // The listener is detached first; otherwise setting the stored state would fire it, write
        // the same value back and could open the access settings.
        cleanerSwitch.setOnCheckedChangeListener(null);
        cleanerSwitch.setChecked(manager.isNotifyStarted());
        cleanerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                manager.setNotifyStarted(isChecked);
                // The cleaner collects nothing without access, so turning it on asks for it.
                if (isChecked && !NotifyUtils.isEnabled(NotifySettingsActivity.this)) {
                    openAccessSettings();
                }
            }
        });
        accessText.setText(accessEnabled ? R.string.notify_settings_access_on : R.string.notify_settings_access_off);
        // Without access the button stays visible so the user can grant it; with access it takes
        // no space.
        accessButton.setVisibility(accessEnabled ? View.GONE : View.VISIBLE);
        // Rows follow packages by index, so each check shows that app's stored flag; this reruns
        // on every resume.
        for (int i = 0; i < packages.size(); i++) {
            appListView.setItemChecked(i, manager.isAppEnabled(packages.get(i)));
        }
    }

    /**
     * Lists the apps that have a launcher entry, this one excepted, by name.
     */
    private void loadApps() {
        PackageManager pm = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = pm.queryIntentActivities(launcher, 0);
        // Sorting before the duplicate check means a package with several launcher entries keeps
        // the label that sorts first.
        Collections.sort(infos, new ResolveInfo.DisplayNameComparator(pm));
        List<String> labels = new ArrayList<>();
        for (ResolveInfo info : infos) {
            String pkg = info.activityInfo.packageName;
            // Skips this app and packages already listed, since one package can own several
            // launcher activities.
            if (!pkg.equals(getPackageName()) && !packages.contains(pkg)) {
                packages.add(pkg);
                labels.add(String.valueOf(info.loadLabel(pm)));
            }
        }
        // The multiple-choice row layout gives each label a checkbox.
        appListView.setAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_multiple_choice, labels));
    }

    @OnClick(R.id.notify_settings_manager_btn)
    void openManager() {
        NotifyManagerActivity.start(this);
    }

    @OnClick(R.id.notify_settings_access_btn)
    void openAccessSettings() {
        try {
            // Opens the system screen where notification-listener access is granted.
            startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        } catch (ActivityNotFoundException e) {
            // If no activity handles the action, the trace is printed and the click does nothing
            // else.
            e.printStackTrace();
        }
    }
}
