package com.talvivia.android.boostlibrary.helper;

import static org.junit.Assert.assertEquals;

import com.talvivia.android.boostlibrary.model.AppInfo;
import com.talvivia.android.solo.batteryapp.PhoneApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class BoostResultFilterTest {

    @Test
    public void dropsIgnoredEmptyAndRepeatedPackagesKeepingOrder() {
        List<AppInfo> apps = Arrays.asList(app("com.example.b"), app(""), app("com.android.systemui"),
                app(null), app("com.example.a"), app("com.example.b"));

        List<AppInfo> filtered = BoostResultFilter.filter(apps);

        List<String> packages = new ArrayList<>();
        for (AppInfo app : filtered) {
            packages.add(app.getPackageName());
        }
        assertEquals(Arrays.asList("com.example.b", "com.example.a"), packages);
    }

    private static AppInfo app(String packageName) {
        AppInfo app = new AppInfo();
        app.setPackageName(packageName);
        return app;
    }
}
