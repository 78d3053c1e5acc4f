/*
 * Builds the result-page card that promotes one companion app not yet installed on the device.
 * create checks five package names and collects the guide type of each missing one. It picks one
 * of those types at random and binds an AppGuideInfo, filled from the parallel resource arrays, to
 * an AppGuideHolder inflated into parent. When all five packages are present it inflates the
 * hot-word card instead. Every array is indexed by a type's position in typeIds, so all of them
 * must keep the same order.
 */
package com.talvivia.android.solo.batteryapp.result.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.utils.AppUtils;
import com.talvivia.android.solo.batteryapp.result.holder.AppGuideHolder;
import com.talvivia.android.solo.batteryapp.result.holder.HotWordHolder;
import com.talvivia.android.solo.batteryapp.result.holder.IntCallback;

import java.util.ArrayList;
import java.util.Random;

public class AppGuideFactory {
    /**
     * Guide types in the order the other arrays follow: the index of a type here selects its
     * title, description, icon, image, button label and link.
     */
    private static final int[] typeIds = new int[]{
            AppGuideInfo.TYPE_APP_SECURITY,
            AppGuideInfo.TYPE_APP_CLEANER,
            AppGuideInfo.TYPE_APP_LAUNCHER,
            AppGuideInfo.TYPE_APP_LOCKER,
            AppGuideInfo.TYPE_APP_FITNESS
    };


    private static final int[] titleRes = new int[]{
            R.string.solo_security,
            R.string.solo_cleaner,
            R.string.solo_launcher,
            R.string.solo_locker,
            R.string.solo_fitness
    };

    private static final int[] descRes = new int[]{
            R.string.result_page_security_des,
            R.string.result_page_cleaner_des,
            R.string.result_page_launcher_des,
            R.string.result_page_locker_des,
            R.string.result_page_fitness_des
    };

    private static final int[] iconRes = new int[]{
            R.mipmap.result_security_logo,
            R.mipmap.result_cleaner_logo,
            R.mipmap.icon_launcher_logo,
            R.mipmap.icon_locker_logo,
            R.mipmap.icon_fitness_logo
    };

    private static final int[] imageRes = new int[]{
            R.mipmap.result_security_image,
            R.mipmap.result_cleaner_image,
            R.mipmap.result_launcher_image,
            R.mipmap.result_locker_image,
            R.mipmap.result_fieness_image

    };

    /**
     * Every entry is the same install label, so the button text does not vary by app.
     */
    private static final int[] buttonRes = new int[]{
            R.string.common_install,
            R.string.common_install,
            R.string.common_install,
            R.string.common_install,
            R.string.common_install,
            R.string.common_install
    };

    /**
     * Install link for each entry, handed to the card through AppGuideInfo.setUrl.
     */
    private static final String[] urls = new String[] {
            "https://app.appsflyer.com/com.talvivia.android.solo.security.free?pid=solobattery",
            "https://app.appsflyer.com/com.talvivia.android.solocleaner?pid=solobattery",
            "https://app.appsflyer.com/home.solo.launcher.free?pid=solobattery",
            "https://app.appsflyer.com/com.ztapps.lockermaster?pid=solobattery",
            "https://app.appsflyer.com/com.talvivia.android.solo.fitness?pid=SoloBattery",
    };

    private AppGuideFactory() {
    }

    /**
     * Finds the index of type in typeIds and copies the entry at that index from each array into a
     * new AppGuideInfo. A type missing from typeIds leaves position at 0, so it gets the security
     * entry's resources while keeping its own type value.
     */
    private static AppGuideInfo buildGuideInfo(int type) {
        int position = 0;
        for (int i = 0; i < typeIds.length; i++) {
            if (type == typeIds[i]) {
                position = i;
                break;
            }
        }
        AppGuideInfo info = new AppGuideInfo(type);
        info.setDescRes(descRes[position]);
        info.setTitleRes(titleRes[position]);
        info.setImageRes(imageRes[position]);
        info.setIconRes(iconRes[position]);
        info.setButtonRes(buttonRes[position]);
        info.setUrl(urls[position]);
        return info;
    }

    /**
     * Each isAppInstalled check adds the guide type for a package that is absent. The order of the
     * list has no effect on the outcome, because the pick below is uniform.
     */
    public static IntCallback create(Context context, ViewGroup parent) {
        IntCallback callback;
        ArrayList<Integer> typeList = new ArrayList<>();
        if (!AppUtils.isAppInstalled("com.ztapps.lockermaster")) {
            typeList.add(AppGuideInfo.TYPE_APP_LOCKER);
        }

        if (!AppUtils.isAppInstalled("home.solo.launcher.free")) {
            typeList.add(AppGuideInfo.TYPE_APP_LAUNCHER);
        }

        if (!AppUtils.isAppInstalled("com.talvivia.android.solocleaner")) {
            typeList.add(AppGuideInfo.TYPE_APP_CLEANER);
        }

        if (!AppUtils.isAppInstalled("com.talvivia.android.solo.security.free")) {
            typeList.add(AppGuideInfo.TYPE_APP_SECURITY);
        }

        if (!AppUtils.isAppInstalled("com.talvivia.android.solo.fitness")) {
            typeList.add(AppGuideInfo.TYPE_APP_FITNESS);
        }

        // Example: if only the launcher and fitness packages are missing, typeList is [LAUNCHER,
        // FITNESS] and nextInt(2) chooses either one with equal chance.
        if (typeList.size() > 0) {
            // With attachToRoot true, inflate adds the layout to parent and returns parent itself,
            // so the holder wraps parent rather than the new layout's root.
            AppGuideHolder holder = new AppGuideHolder(LayoutInflater.from(context).inflate(R.layout.result_app_guide_layout, parent, true));
            Random random = new Random();
            int nextPosition = random.nextInt(typeList.size());
            int type = typeList.get(nextPosition);
            holder.bind(buildGuideInfo(type));
            callback = holder;
        } else {
            // No package is missing, so nothing is left to promote and the hot-word card fills the
            // slot.
            callback = createHotWordGuide(context, parent);
        }
        return callback;
    }


    /**
     * Inflates hotword_holder into parent with attachToRoot true and wraps the returned view in a
     * HotWordHolder.
     */
    private static IntCallback createHotWordGuide(Context context, ViewGroup parent) {
        return new HotWordHolder(LayoutInflater.from(context).inflate(R.layout.hotword_holder, parent, true));
    }

}
