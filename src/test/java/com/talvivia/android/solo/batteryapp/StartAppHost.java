/*
 * Plays a phone around the app under Robolectric and prints what the app does. run first prepares
 * the phone (sticky battery state, secure settings, installed and running packages), makes bound
 * services answer bindings, runs the services the app started, sends the requested broadcasts and
 * may fire alarms. It then opens the first screen and works through the app.clicks list. After
 * each step it lets the looper and worker threads run, starts queued services, prints any new
 * toast, opens a newly started screen and closes finished ones. The screens stack, the services
 * map and boundServices are shared by all the helpers, and app must be set before any helper runs.
 */
package com.talvivia.android.solo.batteryapp;

import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.os.Binder;
import android.os.Debug;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talvivia.android.boostlibrary.deepboost.DeepBoostTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The phone's part for the start command: battery state, installed and running apps, the services
 * the app starts, broadcasts, alarms that fall due and clicks by id name. It prints what the
 * screen shows and the notifications posted, and writes a PNG of the screen. Options are system
 * properties (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = PhoneApplication.class, qualifiers = "w360dp-h640dp-xhdpi",
        shadows = StartAppHost.PhoneActivityManager.class)
public class StartAppHost {

    /** A phone reports the memory of each running process; Robolectric's reports none. */
    @Implements(ActivityManager.class)
    public static class PhoneActivityManager extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            // One MemoryInfo per pid, in the same order, so an empty pid array gives an empty
            // result.
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
                infos[i].dalvikPss = 20000 + 997 * (pids[i] % 40);
            }
            return infos;
        }
    }

    /**
     * Set at the start of run; every helper reads it, so none may be called before that.
     */
    private Application app;
    /** The screens opened, the newest last: back returns to the one before. */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /** The services running, each created once as on a phone. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** Bound services, created once for their binding. */
    private final List<String> boundServices = new ArrayList<>();

    /**
     * The only test method; it asserts nothing and is meant to be run by StartApp through
     * JUnitCore.
     */
    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the phone draws a frame when its clock reaches it: a running animation does not move the clock on
        ShadowChoreographer.setPaused(true);
        System.out.println("Application: " + app.getClass().getName());
        // The sticky battery intent and the settings are in place before any service or screen is
        // created, so receivers registered later find them.
        setPhoneState();
        // Bound services are recorded before started services are drained, so a startService call
        // aimed at one of them is skipped rather than creating a second instance.
        registerBoundServices();
        runStartedServices();
        // After each broadcast the looper runs and started services are drained, so work a
        // receiver started finishes before the next broadcast goes out.
        for (String action : list("app.broadcast")) {
            System.out.println("Broadcast: " + action);
            app.sendBroadcast(new Intent(action));
            idle();
            runStartedServices();
        }
        // Boolean.getBoolean is true only when the system property is the string true, ignoring
        // case.
        if (Boolean.getBoolean("app.alarms")) {
            fireAlarms();
        }
        // A screen that the app opened by itself (the lock screen on plugging in) comes up first.
        Intent opened = shadowOf(app).getNextStartedActivity();
        // getNextStartedActivity removes the queued intent, so when app.activity is set the screen
        // the app opened by itself is dropped and createIntent decides the first screen.
        Activity activity = launch(opened != null && System.getProperty("app.activity") == null ? opened : createIntent());
        // Prefixed commands are tested before the final branch, so any entry that matches none of
        // them is taken as a view id to tap.
        for (String click : list("app.clicks")) {
            if (click.startsWith("broadcast:")) {
                // Cuts off the ten characters of broadcast: to leave the action.
                System.out.println("Broadcast: " + click.substring(10));
                app.sendBroadcast(new Intent(click.substring(10)));
            } else if (click.startsWith("battery:")) {
                // Example: battery:15:ac splits into battery, 15 and ac, giving level 15 on AC
                // power. battery:15 has no third part, so it counts as unplugged. A level that is
                // not a number throws and ends the run.
                String[] state = click.split(":");
                System.out.println("Battery: " + click.substring(8));
                app.sendStickyBroadcast(battery(Integer.parseInt(state[1]), state.length > 2 ? state[2] : "none"));
            } else if (click.startsWith("menu:")) {
                // The name is looked up only among the app's own ids, in the app's package.
                int id = app.getResources().getIdentifier(click.substring(5), "id", app.getPackageName());
                NavigationView menu = findMenu(activity.getWindow().getDecorView(), id);
                System.out.println("Menu " + click.substring(5) + (menu == null ? ": no such item" : ""));
                if (menu != null) {
                    // Runs the item's action as a tap in the drawer would; flags 0 leave the
                    // menu's own closing behaviour alone.
                    menu.getMenu().performIdentifierAction(id, 0);
                }
            } else if (click.startsWith("post:")) {
                // The limit of 3 keeps colons in the text. For example, post:pkg:Title:a:b gives
                // pkg, Title and a:b. post:pkg alone has no title, and reading it fails.
                postNotification(click.substring(5).split(":", 3));
            } else if (click.startsWith("swipe:")) {
                View view = findView(activity, click.substring(6));
                System.out.println("Swipe " + click.substring(6) + (view == null ? ": no such view on the screen" : ""));
                if (view != null) {
                    swipeRight(view);
                }
            } else if (click.equals("alarms")) {
                fireAlarms();
            } else if (click.equals("back")) {
                System.out.println("Back");
                // the phone's back key, down and up, to the dialog shown over the screen first
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Both Dialog and Activity implement Window.Callback, so a showing dialog takes
                // the key in place of the screen.
                Window.Callback target = dialog != null && dialog.isShowing() ? dialog : activity;
                // An Activity acts on back only when the key comes up after it saw the matching
                // down, so both events are sent.
                target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (click.equals("start")) {
                System.out.println("Start again: the app's process ends (its screens close, the services it started stop)"
                        + " and the app starts anew on what it stored");
                // Screens close from the top down, each going through pause, stop and destroy as a
                // dying process would show them.
                while (!screens.isEmpty()) {
                    screens.remove(screens.size() - 1).pause().stop().destroy();
                }
                // The iterator lets entries be removed while walking the map. Accessibility
                // services stay running and stay in the map, because setPhoneState created them as
                // system-bound.
                for (Iterator<ServiceController<? extends Service>> it = services.values().iterator(); it.hasNext(); ) {
                    ServiceController<? extends Service> running = it.next();
                    if (!(running.get() instanceof AccessibilityService)) {
                        running.destroy();
                        it.remove();
                    }
                }
                // onCreate runs again on the same Application object. Any field it does not set
                // again keeps its value, along with whatever the app stored.
                app.onCreate();
                // The restart always opens the launcher screen; app.activity and app.extras only
                // shape the first launch.
                activity = launch(launcherIntent());
            } else if (click.startsWith("type:")) {
                // The text is taken after the last colon and the view name is everything between
                // the prefix and it. For example, type:search:abc types abc into search.
                // type:f:a:b looks for view f:a and types b.
                int colon = click.lastIndexOf(':');
                View view = findView(activity, click.substring(5, colon));
                System.out.println("Type \"" + click.substring(colon + 1) + "\" into " + click.substring(5, colon)
                        + (view instanceof TextView ? "" : ": no such field on the screen"));
                if (view instanceof TextView) {
                    // Focus comes first, so focus listeners have run before the text changes.
                    view.requestFocus();
                    ((TextView) view).setText(click.substring(colon + 1));
                }
            } else if (click.startsWith("scroll:")) {
                // Example: scroll:list:12 goes to row 12 of list. A RecyclerView must use a
                // LinearLayoutManager or the cast throws. A view of any other kind is found but
                // not scrolled.
                int colon = click.lastIndexOf(':');
                int position = Integer.parseInt(click.substring(colon + 1));
                View view = findView(activity, click.substring(7, colon));
                System.out.println("Scroll " + click.substring(7, colon) + " to row " + position
                        + (view == null ? ": no such view on the screen" : ""));
                if (view instanceof RecyclerView) {
                    ((LinearLayoutManager) ((RecyclerView) view).getLayoutManager()).scrollToPositionWithOffset(position, 0);
                } else if (view instanceof AdapterView) {
                    ((AdapterView<?>) view).setSelection(position);
                }
            } else {
                // long: asks for a long press; the rest of the entry is the view name.
                boolean longPress = click.startsWith("long:");
                String name = longPress ? click.substring(5) : click;
                View view = findView(activity, name);
                // A tap on a view that takes no clicks goes to the one around it that does, or to its list row.
                while (view != null && !view.isClickable() && view.getParent() instanceof View
                        && !(view.getParent() instanceof AdapterView)) {
                    // Climbing stops at a view that takes clicks, at the top of the hierarchy, or
                    // just under an AdapterView, which keeps a list row as the target.
                    view = (View) view.getParent();
                }
                System.out.println((longPress ? "Long press " : "Click ") + name + (view == null
                        ? ": no such view on the screen" : view.isEnabled() ? "" : ": disabled, it takes no tap"));
                // continue also skips the idling, service, toast and screen steps below, so
                // nothing runs on the phone for a click that found no target.
                if (view == null || !view.isEnabled()) {
                    continue;
                }
                if (longPress) {
                    view.performLongClick();
                } else if (!view.isClickable() && view.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else {
                    view.performClick();
                }
            }
            // These steps follow every click, in this order, so a screen or service started by the
            // click is handled before the next one.
            idle();
            runStartedServices();
            printToast();
            // A start from the current screen is looked for first, then one from the application
            // context. Only one is taken per click; further queued starts wait for the next click.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null) {
                activity = launch(next);
            }
            // Runs after any launch so that a screen that finished itself, or was finished by
            // back, gives way to the one below.
            activity = closeFinished(activity);
        }
        // a toast shown while the last screen opened
        printToast();
        if (screens.isEmpty()) {
            System.out.println("--- the app has no screen open");
        } else {
            printScreen(activity);
        }
        printNotifications();
        if (!screens.isEmpty()) {
            // The PNG is written only while a screen is open; otherwise there is no window to
            // draw.
            writePng(activity, System.getProperty("app.png", "target/screen.png"));
        }
    }

    /**
     * Another app posts a notification (package:title:text); the system hands it to the app's
     * notification listeners when the phone has given them access (app.notifyAccess).
     */
    @SuppressWarnings("unchecked")
    private void postNotification(String[] post) throws Exception {
        // The post is always printed; it reaches the listeners only when app.notifyAccess is true.
        System.out.println("Posted by " + post[0] + ": " + post[1]);
        if (!Boolean.getBoolean("app.notifyAccess")) {
            return;
        }
        Notification notification = new Notification.Builder(app, "default")
                .setContentTitle(post[1]).setContentText(post.length > 2 ? post[2] : "").build();
        // postedIds is incremented before use, so the first post gets id 1 and each later one the
        // next number.
        StatusBarNotification posted = new StatusBarNotification(post[0], post[0], ++postedIds, null, 10001, 0,
                notification, android.os.Process.myUserHandle(), null, System.currentTimeMillis());
        // Each listener service is created on its first post and kept in services, so later posts
        // reach the same instance. The start command leaves it running.
        for (ServiceInfo service : services("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
            ServiceController<? extends Service> running = services.get(service.name);
            if (running == null) {
                running = Robolectric.buildService((Class<? extends Service>) Class.forName(service.name)).create();
                services.put(service.name, running);
            }
            ((NotificationListenerService) running.get()).onNotificationPosted(posted);
        }
    }

    /**
     * Counts the posts handed to listeners, starting from 0.
     */
    private int postedIds;

    /** The app's services that the system binds with this permission. */
    private List<ServiceInfo> services(String permission) throws Exception {
        // Only an exact permission string matches. A service that declares no permission never
        // matches, because equals(null) is false.
        List<ServiceInfo> found = new ArrayList<>();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
        for (ServiceInfo service : info.services) {
            if (permission.equals(service.permission)) {
                found.add(service);
            }
        }
        return found;
    }

    /** Turns the app's services of this permission on in the secure setting that lists them. */
    private List<ServiceInfo> enableServices(String permission, String setting) throws Exception {
        // Builds a colon-separated list of package/class entries. Two services give
        // pkg/pkg.A:pkg/pkg.B, and none gives an empty string. The value replaces whatever the
        // setting held.
        StringBuilder enabled = new StringBuilder();
        List<ServiceInfo> found = services(permission);
        for (ServiceInfo service : found) {
            enabled.append(enabled.length() == 0 ? "" : ":").append(app.getPackageName()).append('/').append(service.name);
        }
        Settings.Secure.putString(app.getContentResolver(), setting, enabled.toString());
        return found;
    }

    /** A finger drawn from the left edge to the right across the view. */
    private static void swipeRight(View view) {
        // Touch events go straight to the view, not through the window. The finger moves ten
        // times, 30 ms apart, from 5% to 95% of the width at mid-height: step k lies at width
        // times (0.05 + 0.09k). For a 1000 px wide view the down is at 50, the moves run from 140
        // to 950, and the up comes at 950 after 330 ms. An unmeasured view has width 0, so every
        // event lands at x = 0.
        long start = SystemClock.uptimeMillis();
        int width = view.getWidth();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, width * 0.05f, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 30, MotionEvent.ACTION_MOVE,
                    width * (0.05f + 0.09f * step), y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 330, MotionEvent.ACTION_UP, width * 0.95f, y, 0));
    }

    /** The sticky battery state: level, plugged (none, ac, usb), app.temperature. */
    private static Intent battery(int level, String plugged) {
        // Any plugged value other than ac or usb means on battery, with value 0. Status follows
        // from it: unplugged is discharging; plugged at level 100 or more is full, otherwise
        // charging. Scale 100 makes the level a percentage. Temperature is in tenths of a degree,
        // so the default 300 is 30.0 °C, and voltage is in millivolts.
        int pluggedValue = "ac".equals(plugged) ? BatteryManager.BATTERY_PLUGGED_AC
                : "usb".equals(plugged) ? BatteryManager.BATTERY_PLUGGED_USB : 0;
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, pluggedValue)
                .putExtra(BatteryManager.EXTRA_STATUS, pluggedValue == 0 ? BatteryManager.BATTERY_STATUS_DISCHARGING
                        : level >= 100 ? BatteryManager.BATTERY_STATUS_FULL : BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, Integer.getInteger("app.temperature", 300))
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4000)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_PRESENT, true);
        return battery;
    }

    /** A screen that finished (back, or the app closed it) goes, and the one below comes back. */
    private Activity closeFinished(Activity activity) {
        // Only a finishing screen is acted on. Once the stack is empty, the finished activity is
        // handed back unchanged.
        if (!activity.isFinishing() || screens.isEmpty()) {
            return activity;
        }
        // The finishing activity is taken to be the top of the stack, so the top controller is
        // removed.
        ActivityController<? extends Activity> closed = screens.remove(screens.size() - 1);
        if (screens.isEmpty()) {
            closed.pause().stop().destroy();
            System.out.println("Screen finished: " + activity.getClass().getName() + " (the app has no screen open)");
            return activity;
        }
        ActivityController<? extends Activity> below = screens.get(screens.size() - 1);
        // Pausing the closing screen, resuming the one below and only then stopping and destroying
        // the closed one follows the order a phone uses when going back.
        closed.pause();
        below.restart().resume();
        closed.stop().destroy();
        idle();
        System.out.println("Screen: " + below.get().getClass().getName());
        return below.get();
    }

    /** A view by id name, in the dialog shown over the screen first; parent/child where an id stands twice. */
    private View findView(Activity activity, String click) {
        // A match inside a showing dialog wins, and then the screen behind it is not searched.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        View view = find(root, click);
        return view != null ? view : find(activity.getWindow().getDecorView(), click);
    }

    /**
     * The path is split on slashes, and each part is searched for under the view the previous part
     * found. #n picks the n-th match in tree order, counting from 1. Example: list/title#2 finds
     * list, then the second title inside it. android:id/x is rewritten to android:x before
     * splitting, so its slash is not read as a path step, and getIdentifier resolves that full
     * name in the android package. A part with no match makes the result null, and with view null
     * later parts find nothing.
     */
    private View find(View view, String click) {
        for (String name : click.replace("android:id/", "android:").split("/")) {
            String[] parts = name.split("#");
            int id = app.getResources().getIdentifier(parts[0], "id", app.getPackageName());
            List<View> found = new ArrayList<>();
            if (id != 0 && view != null) {
                collect(view, id, found);
            }
            // Without #n the first match is used; #1 is the same as no number.
            int index = parts.length > 1 ? Integer.parseInt(parts[1]) - 1 : 0;
            view = index < found.size() ? found.get(index) : null;
        }
        return view;
    }

    /** The drawer menu that holds this item. */
    private static NavigationView findMenu(View view, int id) {
        // Depth first: returns the first NavigationView whose menu holds the id, or null.
        if (view instanceof NavigationView && ((NavigationView) view).getMenu().findItem(id) != null) {
            return (NavigationView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NavigationView found = findMenu(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The views with this id, in the order they stand on the screen. */
    private static void collect(View view, int id, List<View> found) {
        // The node itself is checked before its children, so matches come in pre-order, outer
        // views first.
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /**
     * How many toasts have been reported so far; ShadowToast keeps a running count.
     */
    private int toasts;

    /**
     * Only the latest toast's text is printed, so when two toasts appear between checks only the
     * second is reported.
     */
    private void printToast() {
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * The battery comes from app.level (default 50) and app.plugged (default none).
     * app.notifyAccess and app.accessibility switch on the matching secure settings. Accessibility
     * services are created here and kept in services, so they are already running when the
     * app-info page needs them.
     */
    @SuppressWarnings("unchecked")
    private void setPhoneState() throws Exception {
        app.sendStickyBroadcast(battery(Integer.getInteger("app.level", 50), System.getProperty("app.plugged", "none")));
        if (Boolean.getBoolean("app.notifyAccess")) {
            enableServices("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE", "enabled_notification_listeners");
        }
        if (Boolean.getBoolean("app.accessibility")) {
            // the system binds each accessibility service turned on; the app may draw over other apps
            for (ServiceInfo service : enableServices("android.permission.BIND_ACCESSIBILITY_SERVICE",
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)) {
                services.put(service.name, Robolectric.buildService((Class<? extends Service>) Class.forName(service.name)).create());
            }
            Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
            ShadowSettings.setCanDrawOverlays(true);
        }
        // Packages in both app.installed and app.running are added once, keeping the installed
        // order first.
        List<String> packages = new ArrayList<>(list("app.installed"));
        for (String name : list("app.running")) {
            if (!packages.contains(name)) {
                packages.add(name);
            }
        }
        for (String name : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.name = name;
            info.applicationInfo.nonLocalizedLabel = name;
            // Each package gets its name as label and an icon. It also gets a MAIN/LAUNCHER
            // activity named after the package, so launcher queries list it.
            shadowOf(app.getPackageManager()).installPackage(info);
            shadowOf(app.getPackageManager()).setApplicationIcon(name, new ColorDrawable(0xFF607D8B));
            // each app has its launcher entry
            ComponentName launcher = new ComponentName(name, name + ".MainActivity");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        }
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        // The app's own process comes first, under its real pid.
        ActivityManager.RunningAppProcessInfo own = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), new String[]{app.getPackageName()});
        processes.add(own);
        // Other running packages get pids from 2000 upward in list order. With the shadow above,
        // pid 2000 reports 20000 and pid 2001 reports 20997.
        int pid = 2000;
        for (String name : list("app.running")) {
            ActivityManager.RunningAppProcessInfo process =
                    new ActivityManager.RunningAppProcessInfo(name, pid++, new String[]{name});
            process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE;
            processes.add(process);
        }
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setProcesses(processes);
    }

    /**
     * The services that hand out a Binder of their own (a bound service) get created when bound, as
     * the system would: Robolectric connects a binding to what is registered for it.
     */
    @SuppressWarnings("unchecked")
    private void registerBoundServices() throws Exception {
        // A service counts as bound when its class declares a nested class that extends Binder. It
        // is created once here, and its onBind result is registered for its component, so
        // bindService connects to that binder. The created service is not put in services.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
        for (ServiceInfo service : info.services) {
            Class<?> type = Class.forName(service.name);
            for (Class<?> inner : type.getDeclaredClasses()) {
                if (Binder.class.isAssignableFrom(inner)) {
                    Intent intent = new Intent().setClassName(app, service.name);
                    IBinder binder = Robolectric.buildService((Class<? extends Service>) type, intent)
                            .create().get().onBind(intent);
                    shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
                    boundServices.add(service.name);
                }
            }
        }
    }

    /** Creates and starts each service that the app asked for, as the system would. */
    @SuppressWarnings("unchecked")
    private void runStartedServices() throws ClassNotFoundException {
        // Drains the queue of started services, including ones started while this loop runs. An
        // intent with no component is resolved through the package manager, and one that resolves
        // to nothing is dropped. Each service is created once and reused. Every start delivers
        // onStartCommand with flags 0 and startId 1, then idles so the service's posted work runs.
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
            if (name == null) {
                ResolveInfo resolved = app.getPackageManager().resolveService(intent, 0);
                name = resolved == null ? null : resolved.serviceInfo.name;
            }
            if (name == null || boundServices.contains(name)) {
                continue;
            }
            ServiceController<? extends Service> running = services.get(name);
            if (running == null) {
                System.out.println("Service started: " + name);
                running = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                services.put(name, running);
            }
            running.withIntent(intent).startCommand(0, 1);
            idle();
        }
    }

    /**
     * Every scheduled alarm that holds a PendingIntent is fired at once, whatever its trigger
     * time. An alarm with no operation is passed over. Each send is followed by an idle, so the
     * receiver or service it reaches gets to run.
     */
    private void fireAlarms() {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            PendingIntent operation = alarm.operation;
            if (operation == null) {
                continue;
            }
            Intent intent = shadowOf(operation).getSavedIntent();
            System.out.println("Alarm due: " + intent.getAction());
            try {
                operation.send();
            } catch (PendingIntent.CanceledException e) {
                System.out.println("Alarm cancelled: " + intent.getAction());
            }
            idle();
        }
    }

    /**
     * app.activity may start with a dot, as in a manifest. For example, .Foo becomes the package
     * name plus .Foo; unset or empty means the launcher screen. app.extras entries are name=value,
     * split at the first =. Examples: count=int:3 gives an int, id=long:7 a long, on=boolean:true
     * a boolean. Any other value is a String, and an entry without = gets an empty String.
     */
    private Intent createIntent() throws Exception {
        String name = System.getProperty("app.activity");
        Intent intent = name == null || name.isEmpty() ? launcherIntent()
                : new Intent(app, Class.forName(name.startsWith(".") ? app.getPackageName() + name : name));
        for (String extra : list("app.extras")) {
            String[] pair = extra.split("=", 2);
            String value = pair.length > 1 ? pair[1] : "";
            if (value.startsWith("long:")) {
                intent.putExtra(pair[0], Long.parseLong(value.substring(5)));
            } else if (value.startsWith("int:")) {
                intent.putExtra(pair[0], Integer.parseInt(value.substring(4)));
            } else if (value.startsWith("boolean:")) {
                intent.putExtra(pair[0], Boolean.parseBoolean(value.substring(8)));
            } else {
                intent.putExtra(pair[0], value);
            }
        }
        return intent;
    }

    /**
     * When the package manager has no launch intent for the app, a fixed MainActivity class name
     * in the app's package is used.
     */
    private Intent launcherIntent() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return intent != null ? intent
                : new Intent(Intent.ACTION_MAIN).setClassName(app, app.getPackageName() + ".main.view.impl.MainActivity");
    }

    /**
     * The target package comes from the explicit component, or from resolving the intent. A target
     * outside the app, or one that resolves to nothing, is only printed (and played when it is an
     * app-info page), and the current top screen is returned.
     */
    @SuppressWarnings("unchecked")
    private Activity launch(Intent intent) throws Exception {
        ResolveInfo resolved = intent.getComponent() != null ? null : app.getPackageManager().resolveActivity(intent, 0);
        String target = intent.getComponent() != null ? intent.getComponent().getPackageName()
                : resolved == null ? null : resolved.activityInfo.packageName;
        if (!app.getPackageName().equals(target)) {
            System.out.println("Opens outside the app: " + intent + (intent.getData() == null ? "" : " " + intent.getDataString()));
            if (playedPage(intent)) {
                playAppInfoPage(intent);
            }
            return screens.get(screens.size() - 1).get();
        }
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : resolved.activityInfo.name;
        // Only SINGLE_TOP sends the intent through singleTop; CLEAR_TOP on its own always opens a
        // new screen.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            Activity top = singleTop(intent, name);
            if (top != null) {
                return top;
            }
        }
        System.out.println("Screen: " + name);
        // A phone hands a receiver registered in onCreate the sticky battery state after onCreate
        // returns; Robolectric would hand it over inside registerReceiver, so it is held back until
        // the screen is up.
        Map<String, Intent> sticky = stickyIntents();
        // The field is read by reflection, so the map is Robolectric's own store. Removing the
        // battery intent keeps setup from handing it out inside registerReceiver.
        Intent battery = sticky.remove(Intent.ACTION_BATTERY_CHANGED);
        ActivityController<? extends Activity> below = screens.isEmpty() ? null : screens.get(screens.size() - 1);
        // The screen below pauses before the new one is created and stops only after it is set up,
        // as a phone orders the two.
        if (below != null) {
            below.pause();
        }
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup();
        if (battery != null) {
            // Sending it again puts it back among the sticky intents and delivers it to the
            // receivers that onCreate registered.
            app.sendStickyBroadcast(battery);
        }
        if (below != null) {
            below.stop();
        }
        screens.add(controller);
        Activity activity = controller.get();
        idle();
        runStartedServices();
        return activity;
    }

    /** An app's info page, which the phone's Settings shows when the app's accessibility service is on. */
    private static boolean playedPage(Intent intent) {
        // True only for an app-details Settings intent while app.accessibility is on; a null
        // intent is false.
        return intent != null && Boolean.getBoolean("app.accessibility")
                && Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(intent.getAction());
    }

    /**
     * The phone's app-info page in front: its window (Force stop, then its dialog's OK) and its
     * events go to the app's accessibility services until the app opens the next app's page, for
     * at most 4 s of the phone's clock.
     */
    private void playAppInfoPage(Intent intent) throws InterruptedException {
        // The SettingsWindow becomes each accessibility service's active window, and
        // content-changed events are sent in up to 200 rounds. Each round sleeps 10 ms and moves
        // the phone's clock 20 ms, so 200 rounds make the 4 s. The loop ends early once the queue
        // holds another app-details intent, which peek leaves queued for the caller. For a
        // package: URI, the scheme-specific part is the package name.
        DeepBoostTest.SettingsWindow window = new DeepBoostTest.SettingsWindow();
        List<AccessibilityService> accessibility = new ArrayList<>();
        for (ServiceController<? extends Service> service : services.values()) {
            if (service.get() instanceof AccessibilityService) {
                accessibility.add((AccessibilityService) service.get());
                shadowOf((AccessibilityService) service.get()).setRootInActiveWindow(window);
            }
        }
        for (int step = 0; step < 200; step++) {
            for (AccessibilityService service : accessibility) {
                service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED));
            }
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (playedPage(shadowOf(app).peekNextStartedActivity())) {
                break;
            }
        }
        System.out.println("App info page of " + intent.getData().getSchemeSpecificPart()
                + " (the phone's Settings): Force stop " + (clicked(window.stop) ? "clicked" : "not clicked")
                + ", OK " + (clicked(window.ok) ? "clicked" : "not clicked"));
    }

    /**
     * A node counts as clicked when ACTION_CLICK is among the actions performed on it.
     */
    private static boolean clicked(AccessibilityNodeInfo node) {
        return shadowOf(node).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK);
    }

    /**
     * SINGLE_TOP: the screen on top of that class gets the intent through onNewIntent; with CLEAR_TOP
     * the screens above an open one of that class close first. Null when no such screen is open.
     */
    private Activity singleTop(Intent intent, String name) {
        // Without CLEAR_TOP only the top screen is compared. With it the search walks down,
        // stopping at index 0, and the check after the loop covers that bottom screen. Example:
        // stack Main, List, Detail and an intent for Main with SINGLE_TOP and CLEAR_TOP. The
        // search ends at 0, Detail and then List are destroyed, and Main is restarted, gets
        // onNewIntent and resumes. Without CLEAR_TOP, Detail is compared with Main, the result is
        // null, and a new Main opens. An empty stack starts at -1 and gives null.
        int index = screens.size() - 1;
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            while (index > 0 && !screens.get(index).get().getClass().getName().equals(name)) {
                index--;
            }
        }
        if (index < 0 || !screens.get(index).get().getClass().getName().equals(name)) {
            return null;
        }
        ActivityController<? extends Activity> open = screens.get(index);
        boolean cleared = screens.size() > index + 1;
        while (screens.size() > index + 1) {
            screens.remove(screens.size() - 1).pause().stop().destroy();
        }
        System.out.println("New intent to the screen on top: " + name);
        // Only a screen that had screens above it was stopped, so only that case needs restart
        // before and resume after the new intent.
        if (cleared) {
            open.restart();
        }
        open.newIntent(intent);
        if (cleared) {
            open.resume();
        }
        idle();
        return open.get();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Intent> stickyIntents() throws ReflectiveOperationException {
        // Reads Robolectric's private stickyIntents field, keyed by action, and returns that map
        // itself rather than a copy, so changes to it affect later broadcasts.
        ShadowInstrumentation instrumentation = Shadow.extract(ShadowInstrumentation.getInstrumentation());
        Field field = ShadowInstrumentation.class.getDeclaredField("stickyIntents");
        field.setAccessible(true);
        return (Map<String, Intent>) field.get(instrumentation);
    }

    /** Lets the main thread and the app's worker threads run for app.wait milliseconds. */
    private void idle() {
        // app.wait defaults to 1500 ms. Each pass moves the main looper's clock 50 ms and sleeps
        // 50 ms of real time, so worker threads and timed steps keep pace: 1500 ms makes about 30
        // passes. Being a do-while, it makes at least one pass even for a wait of 0.
        long end = System.currentTimeMillis() + Long.getLong("app.wait", 1500);
        do {
            // the phone's clock moves on with the time that passes, so timed steps of the app run
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
                // an app's info page that the app opened comes to the front at once
                if (playedPage(shadowOf(app).peekNextStartedActivity())) {
                    // Checked every 50 ms, so an app-info page the app opens is played during any
                    // idle, including one inside launch.
                    playAppInfoPage(shadowOf(app).getNextStartedActivity());
                }
            } catch (InterruptedException e) {
                // An interrupt keeps the thread's flag and ends the wait at once, skipping the
                // final looper run.
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        // Runs whatever is due at the current clock without moving it further.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The screen's texts are printed first, then those of a showing dialog.
     */
    private void printScreen(Activity activity) {
        System.out.println("--- screen texts (" + activity.getClass().getSimpleName() + ")");
        printTexts(activity.getWindow().getDecorView(), "\n");
        System.out.println();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("--- dialog over the screen");
            printTexts(dialog.getWindow().getDecorView(), "\n");
            System.out.println();
        }
    }

    /**
     * A view that is not VISIBLE hides its whole subtree. Each text is trimmed and printed after
     * the separator, and blank ones are skipped. The separator is a newline for screens, one text
     * per line, and a space for notifications.
     */
    private void printTexts(View view, String separator) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.print(separator + text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), separator);
            }
        }
    }

    /**
     * A custom content view is built inside a FrameLayout parent so its texts can be printed.
     * Other notifications print title and text, and a missing one shows as null.
     */
    private void printNotifications() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        System.out.println("--- notifications");
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (notification.contentView != null) {
                View view = notification.contentView.apply(app, new android.widget.FrameLayout(app));
                System.out.print("[custom view]");
                printTexts(view, " ");
                System.out.println();
            } else {
                System.out.println(notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
                        + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
            // A phone plays the sound of the notification's channel.
            System.out.println("  sound: " + manager.getNotificationChannel(notification.getChannelId()).getSound());
        }
    }

    /**
     * An unmeasured root falls back to 1080 by 1920. With the configured qualifiers, 360dp by
     * 640dp at xhdpi (2x) lays out as 720 by 1280 px. Native graphics mode makes the draw produce
     * real pixels. The quality of 100 has no effect on PNG. The file is overwritten, and its
     * directory must already exist.
     */
    private static void writePng(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("--- screen written to " + path);
    }

    /**
     * Splits a property on commas, trims each value and drops blank ones. An unset property gives
     * an empty list, and " a, ,b" gives a and b.
     */
    private static List<String> list(String property) {
        List<String> values = new ArrayList<>();
        for (String value : System.getProperty(property, "").split(",")) {
            if (!value.trim().isEmpty()) {
                values.add(value.trim());
            }
        }
        return values;
    }
}
