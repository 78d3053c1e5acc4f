/*
 * Adds home-screen shortcuts through the launcher's install-shortcut broadcast, after checking the
 * launcher's favorites content provider for an existing one. The provider authority comes from
 * LauncherUtils, with defaults chosen by SDK level. The provider is queried by title and then by
 * title plus serialized intent, and a shortcut counts as present only when both queries find rows.
 * Any query failure reads as not present, so the shortcut may be requested again.
 */
package com.talvivia.android.solo.batteryapp.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.boost.view.impl.BoostBarActivity;

public class ShortcutUtils {

    /**
     * True when the favorites table has any row with this title; a missing provider, a denied
     * permission or any other exception yields false.
     */
    private static boolean hasShortcutTitle(Context cr, String title) {
        boolean result = false;
        try {
            ContentResolver contentResolver = cr.getContentResolver();
            String authority = getFavoritesUri(cr).toString();
            Uri CONTENT_URI = Uri.parse(authority);
            String sql = "title=? ";
            // The title is bound as a selection argument rather than concatenated into the where
            // clause.
            String[] arrayOfString2 = {title};
            Cursor c = contentResolver.query(CONTENT_URI,
                    new String[]{"title"}, sql, arrayOfString2, null);
            if (c != null && c.getCount() > 0) {
                result = true;
            }
            if (c != null && (!c.isClosed())) {
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    private static boolean hasShortcutTitleAndIntent(Context cr, String title, Intent intent) {
        boolean result = false;
        try {
            ContentResolver contentResolver = cr.getContentResolver();
            String authority = getFavoritesUri(cr).toString();
            Uri CONTENT_URI = Uri.parse(authority);
            String sql = "title=?  and intent=?";
            // The intent is compared as its toUri(0) string, so a stored shortcut matches only if
            // its intent serializes the same way, extras included.
            String[] arrayOfString2 = {title, intent.toUri(0)};
            Cursor c = contentResolver.query(CONTENT_URI,
                    new String[]{"title", "intent"}, sql, arrayOfString2, null);
            if (c != null && c.getCount() > 0) {
                result = true;
            }
            if (c != null && (!c.isClosed())) {
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Authority lookup order: LauncherUtils.getAuthority, then the provider guarded by the
     * launcher package's READ_SETTINGS permission, then a default chosen by SDK level.
     */
    private static Uri getFavoritesUri(Context context) {
        StringBuilder sb = new StringBuilder();
        String authority = LauncherUtils.getAuthority(context);
        if (authority == null || authority.trim().equals("")) {
            authority = LauncherUtils.getAuthorityByPermission(context, LauncherUtils.getLauncherPackageName(context) + ".permission.READ_SETTINGS");
        }

        sb.append("content://");
        if (TextUtils.isEmpty(authority)) {
            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion < 8) {
                sb.append("com.android.launcher.settings");
            } else if (sdkVersion < 19) {
                sb.append("com.android.launcher2.settings");
            } else {
                sb.append("com.android.launcher3.settings");
            }
        } else {
            sb.append(authority);
        }
        sb.append("/favorites?notify=true");
        return Uri.parse(sb.toString());
    }

    public static boolean hasShortcut(Context contex, String name, Intent destIntent) {
        // The title-only query runs first, and the combined query runs only if the first finds a
        // match.
        return hasShortcutTitle(contex, name) && hasShortcutTitleAndIntent(contex, name, destIntent);
    }

    public static void addBoostShortcut(Context context, boolean isShowToast) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // These extras become part of the intent's toUri(0) form, so changing them makes an
        // existing shortcut fail the duplicate check.
        intent.putExtra("boost_bar_activity_open_channel_key", 10);
        intent.putExtra("BOOST_BAR_ACTIVITY_AD_KEY", "1002260");
        intent.setClass(context, BoostBarActivity.class);
        addShortcut(context, intent, R.string.common_boost,
                R.mipmap.ic_boost, R.string.common_shortcut_success, isShowToast);
    }

    public static void addShortcut(Context context, Intent destIntent, int name, int iconRes, int successToast, boolean isShowToast) {
        /* 判重处理 */
        if (hasShortcut(context, context.getString(name), destIntent) == false) {
            Intent newShortcutIntent = new Intent();
            // 快捷方式响应的intent
            newShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, destIntent);
            // 快捷方式的名称
            newShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
                    context.getString(name));
            // 快捷方式的图标
            Intent.ShortcutIconResource
                    iconResource = Intent.ShortcutIconResource.fromContext(context,
                    iconRes);
            newShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                    iconResource);
            newShortcutIntent.putExtra("duplicate", false); // 不允许重复创建
            newShortcutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            // The toast follows the broadcast at once; nothing here confirms that the launcher
            // created the shortcut.
            context.sendBroadcast(newShortcutIntent);
            if (isShowToast) {
                ToastUtils.showToast(successToast);
            }
        } else {
            if (isShowToast) {
                ToastUtils.showToast(context
                        .getString(R.string.common_shortcut_exist));
            }
        }
    }
}
