package com.talvivia.android.solo.batteryapp.main.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.common.d.SettingPreference;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.common.widget.TemperatureDialogFragment;
import com.talvivia.android.solo.batteryapp.main.data.impl.MainCardRepositoryImpl;
import com.talvivia.android.solo.batteryapp.main.view.PageView;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;
import com.talvivia.android.solo.batteryapp.settings.model.impl.SettingsModelImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The home presenter over the real card repository and settings model, on the test application's
 * preferences.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class MainPresenterImplTest {

    private static final long MINUTE = 60 * 1000L;

    private BatterySettings settings;
    private MainPresenterImpl presenter;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        settings = new BatterySettings(new SettingPreference(app));
        presenter = new MainPresenterImpl(new MainCardRepositoryImpl(app, settings),
                new SettingsModelImpl(app, settings));
    }

    @Test
    public void homeListShowsTheCardsInOrderWithThePraiseCardLast() {
        List<IntValueHolder> items = presenter.getItems();
        int[] types = new int[items.size()];
        for (int i = 0; i < types.length; i++) {
            types[i] = items.get(i).getValue();
        }
        assertEquals("[1, 7, 2, 6, 5, 8, 8, 4]", java.util.Arrays.toString(types));
        assertEquals(9, presenter.getLockItem().getValue());
    }

    @Test
    public void praiseCardGoesOnceItIsAnswered() {
        presenter.setShowPraise(false);
        List<IntValueHolder> items = presenter.getItems();
        assertEquals(7, items.size());
        for (IntValueHolder item : items) {
            assertTrue(item.getValue() != 4);
        }
    }

    @Test
    public void boostTipComesBackHalfAnHourAfterTheLastBoost() {
        // never boosted
        assertTrue(presenter.shouldShowBoostTip());
        settings.setLastBoostTime(System.currentTimeMillis() - 5 * MINUTE);
        assertFalse(presenter.shouldShowBoostTip());
        settings.setLastBoostTime(System.currentTimeMillis() - 31 * MINUTE);
        assertTrue(presenter.shouldShowBoostTip());
    }

    @Test
    public void coolingGuideComesBackHalfAnHourAfterTheLastCooling() {
        assertTrue(presenter.shouldShowGuide());
        settings.setLastBatteryTempTime(System.currentTimeMillis() - MINUTE);
        assertFalse(presenter.shouldShowGuide());
        // a boost says nothing about the temperature
        settings.setLastBoostTime(System.currentTimeMillis());
        settings.setLastBatteryTempTime(System.currentTimeMillis() - 40 * MINUTE);
        assertTrue(presenter.shouldShowGuide());
    }

    @Test
    public void appBarIsExpandedOnlyUntilTheGuideIsCleared() {
        assertTrue(presenter.isExpandAppBar());
        presenter.setExpandAppBar(false);
        assertFalse(presenter.isExpandAppBar());
    }

    @Test
    public void updatePromptIsAskedAtMostOnceADayAndShownOnTheView() {
        FakeSettings fake = new FakeSettings();
        MainPresenterImpl withFake = new MainPresenterImpl(
                new MainCardRepositoryImpl(RuntimeEnvironment.getApplication(), settings), fake);
        RecordingView view = new RecordingView();
        withFake.attachView(view);

        withFake.checkUpdate();
        assertEquals(1, fake.fetches);
        fake.callback.onContentLoaded("1.1: faster charging");
        assertEquals("1.1: faster charging", view.message);

        // the user dismissed it just now: no new request until a day has passed
        withFake.setLastUpdatePromptTime(System.currentTimeMillis());
        withFake.checkUpdate();
        assertEquals(1, fake.fetches);

        fake.savedTimestamp = System.currentTimeMillis() - 25 * 60 * MINUTE;
        withFake.checkUpdate();
        assertEquals(2, fake.fetches);
        // an answer that arrives after the screen is gone is dropped
        withFake.detachView();
        view.message = null;
        fake.callback.onContentLoaded("1.2");
        assertNull(view.message);
        fake.callback.onNoUpdate();
        fake.callback.onError();
    }

    private static final class RecordingView implements PageView {
        String message;

        @Override
        public void showMessage(String message) {
            this.message = message;
        }

        @Override
        public void refresh() {
        }
    }

    /**
     * Keeps the update prompt time the way SettingsModelImpl does and records the fetches.
     */
    private static final class FakeSettings implements SettingsModel {
        long savedTimestamp = -1L;
        int fetches;
        ContentCallback callback;

        @Override public boolean isDailyCheckDue() {
            return System.currentTimeMillis() - savedTimestamp >= 24 * 60 * 60 * 1000L;
        }
        @Override public void setSavedTimestamp(long timestamp) { savedTimestamp = timestamp; }
        @Override public long getSavedTimestamp() { return savedTimestamp; }
        @Override public void fetchContent(ContentCallback callback) {
            fetches++;
            this.callback = callback;
        }
        @Override public boolean isLockEnabled() { return false; }
        @Override public void setLockEnabled(boolean enabled) { }
        @Override public boolean isAlertEnabled() { return false; }
        @Override public void setAlertEnabled(boolean enabled) { }
        @Override public boolean isVibrationEnabled() { return false; }
        @Override public void setVibrationEnabled(boolean enabled) { }
        @Override public long getLastUpdateTime() { return -1L; }
        @Override public void setLastUpdateTime(long time) { }
        @Override public long getCheckInterval() { return -1L; }
        @Override public void setBatteryLevelMark(int mark) { }
        @Override public void setStatusCode(int code) { }
        @Override public boolean shouldRefresh() { return true; }
        @Override public void setLastNotifyTime(long time) { }
        @Override public boolean isNightModeEnabled() { return true; }
        @Override public void setNightMode(boolean enable) { }
        @Override public TemperatureDialogFragment.TemperatureUnit getTemperatureUnit() {
            return TemperatureDialogFragment.TemperatureUnit.CENTIGRADE;
        }
        @Override public void setTemperatureUnit(TemperatureDialogFragment.TemperatureUnit unit) { }
    }
}
