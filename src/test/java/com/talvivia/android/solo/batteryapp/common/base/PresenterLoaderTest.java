/*
 * Checks PresenterLoader against a factory lambda that records every presenter it builds. Starting
 * twice, with a stop between, builds one presenter and delivers it twice to the registered
 * listener. reset destroys that presenter, and the next start builds a new one. The loader is
 * driven by direct calls to startLoading, stopLoading and reset, with no LoaderManager, so the
 * listener registered by hand is the only receiver.
 */
package com.talvivia.android.solo.batteryapp.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.content.Loader;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A screen's presenter outlives the screen: the loader keeps it until it is reset. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class PresenterLoaderTest {

    /**
     * Records whether destroy was called instead of releasing anything.
     */
    static class CountingPresenter extends BasePresenter<Object> {
        boolean destroyed;

        @Override
        public void destroy() {
            destroyed = true;
        }
    }

    @Test
    public void createsOnceRedeliversAndDestroysOnReset() {
        final List<CountingPresenter> made = new ArrayList<>();
        // The factory adds each presenter it builds to made, so made.size() counts how many times
        // the loader called it.
        PresenterLoader<CountingPresenter> loader = new PresenterLoader<>(RuntimeEnvironment.getApplication(), () -> {
            CountingPresenter presenter = new CountingPresenter();
            made.add(presenter);
            return presenter;
        });
        final List<CountingPresenter> delivered = new ArrayList<>();
        // The listener is registered by hand, with id 0, because no LoaderManager drives this
        // loader.
        loader.registerListener(0, (Loader.OnLoadCompleteListener<CountingPresenter>) (l, p) -> delivered.add(p));

        loader.startLoading();
        loader.stopLoading();
        loader.startLoading();
        // One build but two deliveries: the second start hands back the presenter the loader kept.
        assertEquals(1, made.size());
        assertEquals(2, delivered.size());
        // The second delivery is the very instance built first.
        assertSame(made.get(0), delivered.get(1));

        loader.reset();
        // reset calls the kept presenter's destroy.
        assertTrue(made.get(0).destroyed);
        loader.startLoading();
        // After reset, the next start builds a fresh presenter.
        assertEquals(2, made.size());
        assertNotSame(made.get(0), made.get(1));
    }
}
