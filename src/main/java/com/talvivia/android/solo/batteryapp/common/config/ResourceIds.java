package com.talvivia.android.solo.batteryapp.common.config;

import com.talvivia.android.solo.batteryapp.R;

/**
 * Colour resources the shuffle page's circles and ripples step through, in order.
 */
public final class ResourceIds {
    public static final int[] resourceIds = {
            R.color.shuffle_circle_color_1,
            R.color.shuffle_circle_color_2,
            R.color.shuffle_circle_color_3,
            R.color.shuffle_circle_color_4
    };

    private ResourceIds() {
    }
}
