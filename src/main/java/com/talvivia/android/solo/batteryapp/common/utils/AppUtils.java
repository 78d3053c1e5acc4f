/*
 * Wraps PackageManager lookups and Intent launches for other apps, the home screen, store pages,
 * browser links and sharing. Most helpers read the application singleton instead of a passed
 * Context, and intents that may start from a non-Activity context carry FLAG_ACTIVITY_NEW_TASK.
 * Lookup failures turn into defaults such as an empty string, false or -1 instead of exceptions.
 * Many launch failures are reported to CrashReport or swallowed.
 */
package com.talvivia.android.solo.batteryapp.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.widget.Toast;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;

@Keep
public class AppUtils {
    /**
     * Sentinel that getAppLastInstallTime returns when the package is unknown or the arguments are
     * empty.
     */
    public static final long APP_LAST_UPDATE_TIME_INVALID = -1;

    /**
     * 获取APP图标的Drawable方式统一放在这里
     */
    public static Drawable getAppIcon(PackageManager pm, String pkgName) {
        try {
            // A null manager or an empty name skips the lookup and falls through to the launcher
            // icon below, as an unknown package does.
            if (pm != null && !TextUtils.isEmpty(pkgName))
                return pm.getApplicationIcon(pkgName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return SoloBatteryApplication.getInstance().getResources().getDrawable(R.mipmap.ic_launcher);
    }

    /**
     * 获取应用名称
     */
    public static String getAppName(String packageName) {
        PackageManager packageManager = SoloBatteryApplication.getInstance().getPackageManager();
        // Stays empty when the package is not installed, so callers get "" rather than an
        // exception.
        String appName = "";
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            appName = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
        }
        return appName;
    }

    /**
     * 是不是系统程序
     */
    public static boolean isSystemApp(String packageName) {
        boolean result = false;
        if(!TextUtils.isEmpty(packageName)){
            try {
                PackageManager pm = SoloBatteryApplication.getInstance().getPackageManager();
                ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                // FLAG_SYSTEM marks apps on the system image; an empty name or an unknown package
                // yields false.
                if (info != null && (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    result = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static void goHome(Context context) {
        try {
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            // NEW_TASK lets this start from any Context, including a service or the application.
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(homeIntent);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * 打开App
     */
    public static void startApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // Only non-Activity contexts need NEW_TASK; a package with no launch intent is skipped
            // without any message.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public static String getPackagesForUid(int uid) {
        PackageManager manager = SoloBatteryApplication.getInstance().getPackageManager();
        // One uid can map to several packages; the first whose label loads is returned, and a null
        // array or no match gives "".
        String[] packages = manager.getPackagesForUid(uid);
        if(packages != null) {
            for (String packageName : packages) {
                try {
                    PackageInfo info = manager.getPackageInfo(packageName, 0);
                    if (info.applicationInfo.loadLabel(manager) != null) {
                        return packageName;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
        }
        return "";
    }

    public static boolean isDebug(Context context) {
        try {
            // True only when the FLAG_DEBUGGABLE bit is set in the app's own flags; any exception
            // counts as not debuggable.
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isAppInstalled(String packageName) {
        boolean result = false;

        try {
            // Any exception, including NameNotFoundException for a missing package, leaves result
            // false.
            if ((SoloBatteryApplication.getInstance()
                    .getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_GIDS)) != null) {
                result = true;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * 查找package的最后更新时间
     */
    public static long getAppLastInstallTime(PackageManager pm, String packageName) {
        if (pm == null || TextUtils.isEmpty(packageName)) {
            return APP_LAST_UPDATE_TIME_INVALID;
        }

        try {
            PackageInfo pinfo = pm.getPackageInfo(packageName, 0);
            // lastUpdateTime is in milliseconds since the epoch and changes on each update as well
            // as on the first install.
            return pinfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return APP_LAST_UPDATE_TIME_INVALID;
    }

    public static void followFacebook(Context context, String userName) {
        // If the package checked here is installed, a page URI in its own scheme is opened
        // directly; otherwise the same user name goes to the web page through jumpToBrowser.
        if (AppUtils.isAppInstalled("com.facebook.katana")) {
            try {
                String FACEBOOK_URL = "fb://page/" + userName;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(FACEBOOK_URL));
                context.startActivity(intent);
            } catch (Exception e) {
                // A failed launch is reported and a generic tip is shown through the application
                // context.
                CrashReport.postCatchedException(e);
                Toast.makeText(context.getApplicationContext(), R.string.common_empty_tips, Toast.LENGTH_LONG).show();
            }
        } else {
            jumpToBrowser(context, Uri.parse("https://www.facebook.com/" + userName));
        }

    }

    public static void jumpToMarket(final String packageName) {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // With the store package present, an explicit component opens the details page;
            // otherwise the https link is started only if some activity resolves it.
            boolean containMarket = isAppInstalled("com.android.vending");
            if (containMarket) {
                intent.setData(Uri.parse("market://details?id=" + packageName));
                intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
                // The application context starts the activity, which is why NEW_TASK is set above.
                SoloBatteryApplication.getInstance().startActivity(intent);
            } else {
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                if (intent.resolveActivity(SoloBatteryApplication.getInstance().getPackageManager()) != null) {
                    SoloBatteryApplication.getInstance().startActivity(intent);
                }
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    public static void jumpToMarket(Context context, Uri uri) {
        // Only ActivityNotFoundException is caught on the store path; without the store, the same
        // uri goes to the browser unchanged.
        boolean containMarket = isAppInstalled("com.android.vending");

        if (containMarket) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                CrashReport.postCatchedException(e);
            }
        } else {
            jumpToBrowser(context, uri);
        }
    }

    public static void jumpToBrowser(Context context, Uri uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Failures, such as no app handling the uri, are dropped without being reported.
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }


    public static void jumpApp(Context context, String packageName) {
        try {
            // Any exception while launching falls back to the store page for the same package.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
        } catch (Exception e) {
            jumpToMarket(packageName);
        }
    }

    /**
     * 读取 /proc/pid/cmdline 获取进程名，失败时从 ActivityManager 查找
     */
    public static String getProcessName(Context context) {
        String procName = "";
        try {
            BufferedReader reader = null;

            // The process's own cmdline file gives the name without asking ActivityManager.
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            reader = new BufferedReader(new FileReader(file));

            // trim() also drops trailing NUL characters, since it strips every char at or below a
            // space.
            procName = reader.readLine().trim();
            reader.close();

        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            // Any failure, including an empty file that makes readLine return null, falls back to
            // scanning the running processes.
            procName = getSelfProcessName(context);
        }
        return procName;
    }

    private static String getSelfProcessName(Context context) {
        String procName = "";
        final int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // The entry whose pid equals this process's pid gives the name; with no match the result
        // is "".
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                procName = info.processName;
                break;
            }
        }
        return procName;
    }

    public static void shareByDefault(Context context, String packageName) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        // An empty package name leaves the chooser offering every matching app; a set package
        // limits it to that one.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        // The shared text is a fixed store link, not built from packageName, which only picks the
        // target app.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.batteryapp");

        Intent chooser = Intent.createChooser(intent, context.getString(R.string.app_name));
        // NEW_TASK on the chooser lets any Context, not only an Activity, start it.
        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
