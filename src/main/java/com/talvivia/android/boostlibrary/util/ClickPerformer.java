package com.talvivia.android.boostlibrary.util;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.talvivia.android.boostlibrary.deepboost.BoostAccessibilityService;

import java.util.List;

public class ClickPerformer {

    /**
     * On handler's thread, looks up the first enabled node that matches one of keys in the active
     * window (a key with ":id/" is a view id, any other a text), clicks it or its nearest clickable
     * parent, and reports whether a click was made.
     */
    public static void performClick(final AccessibilityService service, final String[] keys, final boolean longClick,
                                    final ClickCallback callback, Handler handler) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                boolean clicked = click(service, keys, longClick);
                if (callback != null) {
                    callback.onResult(clicked);
                }
            }
        });
    }

    private static boolean click(AccessibilityService service, String[] keys, boolean longClick) {
        if (service == null) {
            return false;
        }
        AccessibilityNodeInfo root = service.getRootInActiveWindow();
        if (root == null) {
            return false;
        }
        int action = longClick ? AccessibilityNodeInfo.ACTION_LONG_CLICK : AccessibilityNodeInfo.ACTION_CLICK;
        for (String key : keys) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            List<AccessibilityNodeInfo> nodes = key.contains(":id/")
                    ? root.findAccessibilityNodeInfosByViewId(key)
                    : root.findAccessibilityNodeInfosByText(key);
            if (nodes == null) {
                continue;
            }
            for (AccessibilityNodeInfo node : nodes) {
                AccessibilityNodeInfo target = node;
                // A text is often a label inside the button; the button is a near parent.
                for (int depth = 0; target != null && !target.isClickable() && depth < 3; depth++) {
                    target = target.getParent();
                }
                if (target != null && target.isEnabled() && target.performAction(action)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens the phone's accessibility settings, where the user turns the boost service on.
     */
    public static void openAccessibilitySettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        activity.startActivity(intent);
    }

    /**
     * True when the boost accessibility service is turned on.
     */
    public static boolean hasPermission(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        ComponentName service = new ComponentName(context, BoostAccessibilityService.class);
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(enabled);
        for (String name : splitter) {
            if (service.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }

    public interface ClickCallback {
        void onResult(boolean clicked);
    }
}
