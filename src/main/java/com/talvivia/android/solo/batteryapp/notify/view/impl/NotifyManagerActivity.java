/*
 * Lists the messages held by the notify library's NotifyManager and lets the user open an app,
 * stop an app's notifications, clear all messages or open the notify settings. onCreate builds a
 * NotifyPresenter over the manager and this listener; the activity then asks the presenter for the
 * count, recent packages and empty state, while reading message groups straight from the manager.
 * From onResume to onPause the presenter is registered on NotifyListenerService, and showMessages
 * and showEmpty both rebuild the screen through bindMessages.
 */
package com.talvivia.android.solo.batteryapp.notify.view.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivia.android.notifylibrary.core.NotifyManager;
import com.talvivia.android.notifylibrary.model.MessageGroup;
import com.talvivia.android.notifylibrary.model.NotifyMessage;
import com.talvivia.android.notifylibrary.service.NotifyContract;
import com.talvivia.android.notifylibrary.service.NotifyListenerService;
import com.talvivia.android.notifylibrary.service.NotifyPresenter;
import com.talvivia.android.solo.batteryapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The notifications the cleaner has collected, newest app first. A tap opens the app, a long
 * press stops cleaning that app's notifications, and "clean all" empties the list. The list grows
 * while the screen is open as the listener service hands new notifications to the presenter.
 */
public class NotifyManagerActivity extends NotifyBaseActivity implements NotifyContract.Listener {

    /**
     * Assigned only in setPresenter; the handlers and lifecycle methods below use it unchecked, so
     * setPresenter must have run before onResume and before any click.
     */
    private NotifyContract.Presenter presenter;
    /**
     * Set in onCreate; bindMessages reads its message groups directly and cleanAll clears them.
     */
    private NotifyManager manager;
    @BindView(R.id.notify_manager_count_tv)
    TextView countText;
    @BindView(R.id.notify_manager_recent_layout)
    LinearLayout recentLayout;
    @BindView(R.id.notify_manager_list)
    ListView listView;
    @BindView(R.id.notify_manager_empty_tv)
    View emptyView;
    /**
     * Starts with an empty list, so the list view can take it in onCreate before anything is
     * bound.
     */
    private final MessageAdapter adapter = new MessageAdapter();

    public static void start(Context context) {
        Intent intent = new Intent(context, NotifyManagerActivity.class);
        // A context that is not an Activity, such as the lock screen's handler, has no task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.notify_manager_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // listView is used right after super.onCreate, so the bound views must exist by then.
        listView.setAdapter(adapter);

        manager = NotifyManager.getInstance(this);
        // The new object is not kept here; it is reached later only through the presenter field.
        new NotifyPresenter(manager, this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A package with no launchable activity gives null, and the tap then does nothing.
                Intent launch = getPackageManager().getLaunchIntentForPackage(adapter.getItem(position).getPkgName());
                if (launch != null) {
                    startActivity(launch);
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                String pkg = adapter.getItem(position).getPkgName();
                // The pressed row's package goes to toggleApp; the toast names the app by its
                // label, or by the package name if it is no longer installed.
                presenter.toggleApp(pkg);
                Toast.makeText(NotifyManagerActivity.this,
                        getString(R.string.notify_manager_app_disabled, getAppLabel(pkg)), Toast.LENGTH_SHORT).show();
                presenter.updateEmptyState();
                // Returning true consumes the press, so no item click follows it.
                return true;
            }
        });
    }

    @OnClick(R.id.notify_manager_clean_btn)
    void cleanAll() {
        // The manager is cleared first so that the empty-state update that follows sees no
        // messages.
        manager.clearMessages();
        presenter.updateEmptyState();
    }

    @OnClick(R.id.notify_manager_settings_btn)
    void openSettings() {
        NotifySettingsActivity.start(this, false, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The service's slot points at this presenter only while the screen is in the foreground.
        NotifyListenerService.setPresenter(presenter);
        presenter.refresh();
    }

    @Override
    protected void onPause() {
        // Unregistered before saveChanges and before super.onPause, the reverse of the order in
        // onResume.
        NotifyListenerService.setPresenter(null);
        presenter.saveChanges();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void setPresenter(NotifyContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessages() {
        listView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        bindMessages();
    }

    @Override
    public void showEmpty() {
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        bindMessages();
    }

    @Override
    public void onMessageChanged() {
        // A changed message and a finished load are handled alike: the presenter re-evaluates the
        // empty state.
        presenter.updateEmptyState();
    }

    @Override
    public void onLoadFinished() {
        presenter.updateEmptyState();
    }

    private void bindMessages() {
        // Every call rebuilds the count, the recent icon row and the list from scratch.
        countText.setText(getString(R.string.notify_manager_count, presenter.getCount()));
        // Old icons are removed first, or each rebind would append another row of them.
        recentLayout.removeAllViews();
        int size = getResources().getDimensionPixelSize(R.dimen.notify_manager_recent_icon_size);
        // One square icon per recent package, in the order the presenter returns them.
        for (String pkg : presenter.getRecentPackages()) {
            ImageView icon = new ImageView(this);
            icon.setImageDrawable(getAppIcon(pkg));
            recentLayout.addView(icon, new LinearLayout.LayoutParams(size, size));
        }
        List<NotifyMessage> messages = new ArrayList<>();
        for (MessageGroup group : manager.getMessageGroups()) {
            // The newest message of the group first.
            List<NotifyMessage> groupMessages = group.getMessageList();
            // Groups keep the manager's order and each group's messages are reversed: groups [a1,
            // a2, a3] and [b1] give a3, a2, a1, b1.
            for (int i = groupMessages.size() - 1; i >= 0; i--) {
                messages.add(groupMessages.get(i));
            }
        }
        // The new list replaces the adapter's one and the list view is told to redraw.
        adapter.setMessages(messages);
    }

    private Drawable getAppIcon(String pkg) {
        try {
            return getPackageManager().getApplicationIcon(pkg);
        } catch (PackageManager.NameNotFoundException e) {
            return getPackageManager().getDefaultActivityIcon();
        }
    }

    private CharSequence getAppLabel(String pkg) {
        try {
            PackageManager pm = getPackageManager();
            return pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return pkg;
        }
    }

    /**
     * Row ids are the positions themselves, and getItem indexes straight into the list
     * bindMessages last built.
     */
    private class MessageAdapter extends BaseAdapter {
        private List<NotifyMessage> messages = new ArrayList<>();

        void setMessages(List<NotifyMessage> messages) {
            this.messages = messages;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public NotifyMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when there is no recycled view to reuse; its child views are
            // looked up by id on every bind.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.notify_message_item, parent, false);
            NotifyMessage message = getItem(position);
            ((ImageView) view.findViewById(R.id.notify_message_icon)).setImageDrawable(getAppIcon(message.getPkgName()));
            ((TextView) view.findViewById(R.id.notify_message_title)).setText(message.getTitle());
            ((TextView) view.findViewById(R.id.notify_message_content)).setText(message.getContent());
            return view;
        }
    }
}
