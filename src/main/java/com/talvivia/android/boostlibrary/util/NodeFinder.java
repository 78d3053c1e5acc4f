package com.talvivia.android.boostlibrary.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

/**
 * The keys ClickPerformer looks nodes up by on the Settings pages: view ids (with ":id/") and the
 * button texts, taken from the Settings app in the phone's language.
 */
public class NodeFinder {
    private static final String SETTINGS_PACKAGE = "com.android.settings";

    public NodeFinder() {
    }

    /**
     * The Force stop button of the App-info page.
     */
    public String[] findStopNode(Context context) {
        return new String[]{
                SETTINGS_PACKAGE + ":id/force_stop_button",
                SETTINGS_PACKAGE + ":id/right_button",
                settingsText(context, "force_stop", "Force stop")
        };
    }

    /**
     * The OK button of the dialog that confirms the force stop.
     */
    public String[] findOkNode(Context context) {
        return new String[]{
                "android:id/button1",
                settingsText(context, "dlg_ok", context.getString(android.R.string.ok))
        };
    }

    private static String settingsText(Context context, String name, String fallback) {
        try {
            Resources resources = context.getPackageManager().getResourcesForApplication(SETTINGS_PACKAGE);
            int id = resources.getIdentifier(name, "string", SETTINGS_PACKAGE);
            if (id != 0) {
                return resources.getString(id);
            }
        } catch (PackageManager.NameNotFoundException e) {
            BoostLog.log("no settings app");
        }
        return fallback;
    }
}
