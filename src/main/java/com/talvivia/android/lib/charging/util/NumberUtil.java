package com.talvivia.android.lib.charging.util;

/**
 * Number parsing that never throws.
 */
public class NumberUtil {

    /**
     * Returns 0 for null or for text that is not a whole number.
     */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
