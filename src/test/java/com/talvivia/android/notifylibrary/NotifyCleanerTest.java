package com.talvivia.android.notifylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvivia.android.notifylibrary.core.NotifyManager;
import com.talvivia.android.notifylibrary.model.MessageGroup;
import com.talvivia.android.notifylibrary.model.NotifyMessage;
import com.talvivia.android.notifylibrary.preference.NotifyPreferences;
import com.talvivia.android.notifylibrary.service.NotifyContract;
import com.talvivia.android.notifylibrary.service.NotifyListenerService;
import com.talvivia.android.notifylibrary.service.NotifyPresenter;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.background.ScreensTestApplication;
import com.talvivia.android.solo.batteryapp.notify.view.impl.NotifyManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * The notification cleaner: the listener service collects the notifications of the apps in the
 * cleaner's list into NotifyManager's store, and the open cleaner screen lists them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotifyCleanerTest {

    private static final String CHAT = "com.example.chat";
    private static final String MAIL = "com.example.mail";

    private Application app;
    private NotifyListenerService service;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        resetManager();
        installLauncherApp(CHAT);
        installLauncherApp(MAIL);
        service = Robolectric.setupService(NotifyListenerService.class);
    }

    @After
    public void tearDown() throws Exception {
        NotifyListenerService.setPresenter(null);
        resetManager();
    }

    @Test
    public void postedNotificationOfAnotherAppLandsInTheList() {
        new NotifyPreferences(app).put("NOTIFY_START", true);

        service.onNotificationPosted(notification(CHAT, 7, "Ann", "See you at six", 5000L));

        NotifyManager manager = NotifyManager.getInstance(app);
        assertEquals(1, manager.getMessageCount());
        List<MessageGroup> groups = manager.getMessageGroups();
        assertEquals(CHAT, groups.get(0).getPkgName());
        NotifyMessage message = groups.get(0).getMessageList().get(0);
        assertEquals("Ann", message.getTitle());
        assertEquals("See you at six", message.getContent());
        assertEquals(7, message.getId());
        assertEquals(5000L, message.getTime());
        // Stored, so a new manager reads it too.
        assertEquals(1, new NotifyManager(app).getMessageCount());
    }

    @Test
    @Config(application = ScreensTestApplication.class)
    public void postedNotificationShowsInTheOpenCleanerList() {
        new NotifyPreferences(app).put("NOTIFY_START", true);
        NotifyManagerActivity activity = Robolectric.buildActivity(NotifyManagerActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.notify_manager_list);
        assertEquals(0, list.getAdapter().getCount());

        service.onNotificationPosted(notification(CHAT, 7, "Ann", "See you at six", 5000L));

        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Ann", ((TextView) row.findViewById(R.id.notify_message_title)).getText().toString());
        assertEquals("See you at six", ((TextView) row.findViewById(R.id.notify_message_content)).getText().toString());
        assertEquals(activity.getString(R.string.notify_manager_count, 1),
                ((TextView) activity.findViewById(R.id.notify_manager_count_tv)).getText().toString());
    }

    @Test
    public void nothingIsCollectedWhileTheCleanerIsOff() {
        service.onNotificationPosted(notification(CHAT, 1, "Ann", "Hi", 1000L));

        assertEquals(0, NotifyManager.getInstance(app).getMessageCount());
    }

    @Test
    public void ownOngoingAndTurnedOffAppsAreLeftAlone() {
        new NotifyPreferences(app).put("NOTIFY_START", true);
        NotifyManager manager = NotifyManager.getInstance(app);
        manager.disableApp(MAIL);

        service.onNotificationPosted(notification(app.getPackageName(), 1, "Battery", "80%", 1000L));
        service.onNotificationPosted(notification(MAIL, 1, "Inbox", "2 new", 1000L));
        StatusBarNotification ongoing = notification(CHAT, 2, "Call", "ongoing", 1000L);
        ongoing.getNotification().flags |= Notification.FLAG_ONGOING_EVENT;
        service.onNotificationPosted(ongoing);

        assertEquals(0, manager.getMessageCount());
    }

    @Test
    public void aNotificationPostedAgainReplacesTheStoredOne() {
        new NotifyPreferences(app).put("NOTIFY_START", true);

        service.onNotificationPosted(notification(CHAT, 3, "Ann", "first", 1000L));
        service.onNotificationPosted(notification(CHAT, 3, "Ann", "second", 2000L));
        service.onNotificationPosted(notification(CHAT, 4, "Bob", "other", 3000L));

        MessageGroup group = NotifyManager.getInstance(app).getMessageGroups().get(0);
        assertEquals(2, group.getMessageCount());
        assertEquals("second", group.getMessageList().get(0).getContent());
    }

    @Test
    public void recentPackagesAreNewestFirstAndLimited() {
        NotifyManager manager = NotifyManager.getInstance(app);
        manager.addMessage(message(MAIL, 1, 1000L));
        manager.addMessage(message(CHAT, 1, 3000L));
        manager.addMessage(message("com.example.news", 1, 2000L));

        assertEquals(Arrays.asList(CHAT, "com.example.news", MAIL), manager.getRecentPackages(7));
        assertEquals(Arrays.asList(CHAT), manager.getRecentPackages(1));
    }

    @Test
    public void syncDropsTheMessagesOfAppsTurnedOff() {
        NotifyManager manager = NotifyManager.getInstance(app);
        manager.addMessage(message(CHAT, 1, 1000L));
        manager.addMessage(message(MAIL, 1, 2000L));
        manager.disableApp(MAIL);

        manager.syncMessages();

        assertEquals(1, manager.getMessageCount());
        assertFalse(manager.isAppEnabled(MAIL));
        assertTrue(manager.isAppEnabled(CHAT));
    }

    @Test
    public void openScreenHearsOfEachCollectedNotificationAndToggleDropsAnApp() {
        new NotifyPreferences(app).put("NOTIFY_START", true);
        RecordingListener listener = new RecordingListener();
        NotifyPresenter presenter = new NotifyPresenter(NotifyManager.getInstance(app), listener);
        NotifyListenerService.setPresenter(presenter);

        service.onNotificationPosted(notification(CHAT, 1, "Ann", "Hi", 1000L));
        service.onNotificationPosted(notification(MAIL, 1, "Inbox", "2 new", 2000L));

        assertEquals(2, listener.changes);
        assertEquals(2, presenter.getCount());
        assertEquals(Arrays.asList(MAIL, CHAT), presenter.getRecentPackages());

        presenter.toggleApp(MAIL);
        presenter.updateEmptyState();

        assertEquals(1, presenter.getCount());
        assertFalse(presenter.isAppEnabled(MAIL));
        assertEquals("messages", listener.state);

        presenter.toggleApp(CHAT);
        presenter.updateEmptyState();
        assertEquals("empty", listener.state);
    }

    private void installLauncherApp(String pkg) {
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    private static StatusBarNotification notification(String pkg, int id, String title, String text, long time) {
        Notification notification = new Notification();
        notification.extras.putCharSequence(Notification.EXTRA_TITLE, title);
        notification.extras.putCharSequence(Notification.EXTRA_TEXT, text);
        return new StatusBarNotification(pkg, pkg, id, null, 10001, 0, notification,
                Process.myUserHandle(), null, time);
    }

    private static NotifyMessage message(String pkg, int id, long time) {
        return new NotifyMessage.NotifyMessageBuilder().withPkgName(pkg).withId(id).withTime(time).build();
    }

    private static void resetManager() throws Exception {
        Field field = NotifyManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    private static class RecordingListener implements NotifyContract.Listener {
        int changes;
        String state = "";

        @Override
        public void setPresenter(NotifyContract.Presenter presenter) {
        }

        @Override
        public void showMessages() {
            state = "messages";
        }

        @Override
        public void showEmpty() {
            state = "empty";
        }

        @Override
        public void onMessageChanged() {
            changes++;
        }

        @Override
        public void onLoadFinished() {
        }
    }
}
