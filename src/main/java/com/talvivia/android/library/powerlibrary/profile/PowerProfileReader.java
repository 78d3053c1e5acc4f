package com.talvivia.android.library.powerlibrary.profile;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import java.util.HashMap;
import java.util.Map;

/**
 * The device's power profile (current draws in mA, battery capacity in mAh): through the hidden
 * com.android.internal.os.PowerProfile, or, where that cannot be reached, from the platform's
 * power_profile XML. A key the device does not list gives 0.
 */
public class PowerProfileReader {
    private static final String POWER_PROFILE_CLASS = "com.android.internal.os.PowerProfile";
    private final Context context;
    private Map<String, Double> parsed;

    public PowerProfileReader(Context context) {
        this.context = context;
    }

    public Double getBatteryCapacity() {
        return getAveragePower("battery.capacity");
    }

    public Double getAveragePower(String key) {
        try {
            Class<?> profileClass = Class.forName(POWER_PROFILE_CLASS);
            Object profile = profileClass.getConstructor(Context.class).newInstance(context);
            return (Double) profileClass.getMethod("getAveragePower", String.class).invoke(profile, key);
        } catch (Exception e) {
            Double value = readProfileXml().get(key);
            return value != null ? value : 0d;
        }
    }

    /**
     * Items give their value, arrays their first value, as PowerProfile does.
     */
    private Map<String, Double> readProfileXml() {
        if (parsed != null) {
            return parsed;
        }
        parsed = new HashMap<>();
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("power_profile", "xml", "android");
        if (id == 0) {
            return parsed;
        }
        XmlResourceParser parser = resources.getXml(id);
        try {
            String arrayName = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlResourceParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if ("item".equals(tag)) {
                    String name = parser.getAttributeValue(null, "name");
                    putValue(name, parser.nextText());
                } else if ("array".equals(tag)) {
                    arrayName = parser.getAttributeValue(null, "name");
                } else if ("value".equals(tag) && arrayName != null) {
                    putValue(arrayName, parser.nextText());
                    arrayName = null;
                }
            }
        } catch (Exception e) {
            // What was read before the error is kept.
        } finally {
            parser.close();
        }
        return parsed;
    }

    private void putValue(String name, String text) {
        if (name == null || parsed.containsKey(name)) {
            return;
        }
        try {
            parsed.put(name, Double.parseDouble(text.trim()));
        } catch (NumberFormatException e) {
            // A value that is not a number is left out.
        }
    }
}
