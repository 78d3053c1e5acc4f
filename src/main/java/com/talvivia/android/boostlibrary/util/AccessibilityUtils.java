package com.talvivia.android.boostlibrary.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AccessibilityUtils {

    /**
     * Opens the App-info page of packageName, where the accessibility service then clicks Force
     * stop. Every page but the last keeps no history, so the pages do not pile up in Settings.
     * Returns false when the page cannot be opened.
     */
    public static boolean clickNode(Context context, String packageName, boolean isLastPackage) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!isLastPackage) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            BoostLog.log("no app info page for " + packageName);
            return false;
        }
    }
}
