/*
 * Groups the mediation library's resource ids into nested holder classes. Each constant is copied
 * from the app's generated R class, so every id named here must exist among the app's resources.
 */
package com.mediation.ads.library.core;

import com.talvivia.android.solo.batteryapp.R;

/**
 * The resources of the mediation library, which are the app's own in this single module.
 */
public final class ResourceIds {

    /**
     * Private, so this holder cannot be instantiated; it exists only for its nested constants.
     */
    private ResourceIds() {
    }

    public static final class Strings {
        public static final int adslibrary_request_path = R.string.adslibrary_request_path;
    }

    public static final class Layout {
        public static final int admob_content_native = R.layout.admob_content_native;
    }

    public static final class Id {
        public static final int nbt_lib_ads_flag_img = R.id.nbt_lib_ads_flag_img;
        public static final int nbt_lib_ads_title_text = R.id.nbt_lib_ads_title_text;
        public static final int nbt_lib_ads_cover_img = R.id.nbt_lib_ads_cover_img;
        public static final int nbt_lib_ads_content_text = R.id.nbt_lib_ads_content_text;
        public static final int nbt_lib_ads_action_text = R.id.nbt_lib_ads_action_text;
        public static final int nbt_lib_ads_icon = R.id.nbt_lib_ads_icon;
    }

    public static final class Drawable2 {
        public static final int nbt_lib_ads_pingstart_icon = R.drawable.nbt_lib_ads_pingstart_icon;
    }
}
