/*
 * Runs BaseActivity and BaseFragment with test subclasses whose presenter counts attachView, start
 * and stop calls. HostActivity and HostFragment count their inject calls and hand out providers
 * that build a new CountingPresenter on each get. The tests take the activity and a fragment
 * through their lifecycles with Robolectric, then read the counters and the presenter's view
 * field. Together they check that one presenter is kept across a stop and restart, and that it is
 * attached and started again on the way back.
 */
package com.talvivia.android.solo.batteryapp.common.base.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The base screens: the presenter comes from the screen's provider, is attached and started once
 * per start, and is stopped and detached on stop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class BaseScreensTest {

    /**
     * attachView calls super, so BasePresenter still sets its view field, which the tests read.
     */
    public static class CountingPresenter extends BasePresenter<Object> {
        int attaches;
        int starts;
        int stops;

        @Override
        public void attachView(Object mvpView) {
            super.attachView(mvpView);
            attaches++;
        }

        @Override
        public void start() {
            // Replaces BasePresenter's start without calling super; only the call count matters
            // here.
            starts++;
        }

        @Override
        public void stop() {
            stops++;
        }
    }

    /**
     * The provider builds a new presenter on every get, so seeing the same presenter after a
     * restart shows that the base class keeps it rather than asking again.
     */
    public static class HostActivity extends BaseActivity<CountingPresenter, Object> {
        int injections;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate, because Android needs it in place before any
            // view is built.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected void inject(AppComponent appComponent) {
            injections++;
        }

        @Override
        protected PresenterProvider<CountingPresenter> getPresenter() {
            return new PresenterProvider<CountingPresenter>() {
                @Override
                public CountingPresenter get() {
                    return new CountingPresenter();
                }
            };
        }

        @Override
        protected int getLayoutId() {
            // 0 means no layout resource; the fragment test gives the activity its content view by
            // hand.
            return 0;
        }
    }

    public static class HostFragment extends BaseFragment<CountingPresenter, Object> {
        int injections;

        @Override
        protected void inject(AppComponent appComponent) {
            injections++;
        }

        @Override
        protected PresenterProvider<CountingPresenter> getPresenter() {
            return new PresenterProvider<CountingPresenter>() {
                @Override
                public CountingPresenter get() {
                    return new CountingPresenter();
                }
            };
        }

        @Override
        protected int getLayoutId() {
            // A real layout from the app, so the fragment has a view to inflate.
            return R.layout.item_list_dialog_row;
        }
    }

    @Test
    public void anActivityStartsItsPresenterOnce() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();

        // One injection, one attach and one start after setup's create, start and resume.
        assertEquals(1, activity.injections);
        assertEquals(1, activity.presenter.attaches);
        assertEquals(1, activity.presenter.starts);
        // The presenter holds the activity itself as its view.
        assertSame(activity, activity.presenter.view);

        CountingPresenter presenter = activity.presenter;
        // Stopping the activity stops the presenter and clears its view; the presenter is kept in
        // a local so the test can check it survives the restart.
        controller.pause().stop();
        assertEquals(1, presenter.stops);
        assertNull(presenter.view);

        controller.restart().resume();
        // The same instance after the restart: no new presenter was requested.
        assertSame(presenter, activity.presenter);
        // Both start and attach ran a second time on the way back.
        assertEquals(2, presenter.starts);
        assertEquals(2, presenter.attaches);
    }

    @Test
    public void aFragmentStartsItsPresenterOnce() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // A container with a known id is needed because HostActivity has no layout.
        FrameLayout container = new FrameLayout(activity);
        container.setId(android.R.id.custom);
        activity.setContentView(container);
        HostFragment fragment = new HostFragment();
        // commitNow runs the fragment's lifecycle at once, so the counters can be read right away.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commitNow();

        assertEquals(1, fragment.injections);
        assertEquals(1, fragment.presenter.attaches);
        assertEquals(1, fragment.presenter.starts);
        assertSame(fragment, fragment.presenter.view);
    }
}
