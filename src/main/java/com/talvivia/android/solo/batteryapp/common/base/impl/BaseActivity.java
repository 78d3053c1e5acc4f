/*
 * Base activity that obtains its presenter through a PresenterLoader, injects from the application
 * component and ties the presenter to the activity lifecycle. onCreate sets the layout, binds
 * views, injects, then starts the loader under a per-instance id. The id is saved in the instance
 * state, so a recreated activity reaches the same loader and its kept presenter. onStart attaches
 * the presenter or marks the attach as pending, onResume forwards resume, and onStop stops and
 * detaches. Static helpers start other activities, and Umeng analytics is told about resume and
 * pause.
 */
package com.talvivia.android.solo.batteryapp.common.base.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterLoader;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseActivity<P extends Presenter<V>, V> extends AppCompatActivity
        implements LoaderManager.LoaderCallbacks<P> {
    /**
     * Static counter shared by all subclasses, so each newly created activity gets a distinct
     * loader id: the first gets 1, the next 2.
     */
    static final AtomicInteger loaderIdGenerator = new AtomicInteger(0);
    /**
     * Set by onStart while no presenter has been delivered; onPresenterLoaded attaches only while
     * still pending.
     */
    private final AtomicBoolean attachPending = new AtomicBoolean(false);

    private int loaderId;

    /**
     * Null until the loader delivers; cleared again on loader reset.
     */
    protected P presenter;

    public BaseActivity() {
    }

    @Override
    public void onLoadFinished(Loader<P> loader, P presenter) {
        onPresenterLoaded(loader, presenter);
    }


    public static void launch(Context context, Class clz) {
        Intent intent = new Intent(context, clz);
        // Starting an activity from a non-activity context such as a service or the application
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, Class clz) {
        launch(context, clz);
    }

    public static <T extends Parcelable> void start(Context context, Class clz, String key,
            T payload) {
        Intent intent = new Intent(context, clz);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The payload's own class loader is set as the extras class loader so the Parcelable can
        // be read back.
        intent.setExtrasClassLoader(payload.getClass().getClassLoader());
        intent.putExtra(key, payload);
        context.startActivity(intent);
    }

    public static void launch(Context context,
            String name) throws ClassNotFoundException {
        // Class.forName throws ClassNotFoundException when no class has the given name.
        launch(context, Class.forName(name));
    }

    public static void startActivityWithSingle(Context context, Class clz) {
        Intent intent = new Intent(context, clz);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A running instance is brought to the front instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance reuses its saved id: an activity that got id 3 and is recreated
        // reads 3 back and reconnects to the loader holding its presenter.
        loaderId =
                savedInstanceState == null ? loaderIdGenerator.incrementAndGet() :
                        savedInstanceState.getInt("loader_id_state");

        // A layout id of 0 skips setContentView.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        ButterKnife.bind(this);
        injectDependencies();
        // initLoader reuses an existing loader with this id or creates one via onCreateLoader;
        // startLoading then delivers the held presenter or builds a new one.
        getSupportLoaderManager().initLoader(loaderId, null, this).startLoading();

    }

    private void injectDependencies() {
        // The Application must be a SoloBatteryApplication, otherwise this cast throws
        // ClassCastException.
        inject(((SoloBatteryApplication) getApplication()).getAppComponent());
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The loader may not have delivered yet; the flag lets onPresenterLoaded attach once the
        // presenter arrives.
        if (presenter == null) {
            attachPending.set(true);
        } else {
            attachPresenter();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBeforeExit();
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        onBeforeExit();
        super.onBackPressed();
    }

    protected void onBeforeExit() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void attachPresenter() {
        assert presenter != null;
        // The unchecked cast needs each subclass to implement V.
        presenter.attachView((V) this);
        presenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(getApplicationContext());
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(getApplicationContext());
        super.onPause();
    }

    @Override
    protected void onStop() {
        // The presenter is stopped and detached but not destroyed, because the loader keeps it
        // across recreation.
        if (presenter != null) {
            presenter.stop();
            presenter.detachView();
        }
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate.
        outState.putInt("loader_id_state", loaderId);
    }

    @Override
    public final Loader<P> onCreateLoader(int id, Bundle args) {
        // Runs only when no loader exists under this id, so getPresenter is not consulted for a
        // recreated activity whose loader survived.
        return new PresenterLoader<>(this, getPresenter());
    }

    public final void onPresenterLoaded(Loader<P> loader, P presenter) {
        this.presenter = presenter;
        // Attaches only if onStart left the flag set, clearing it so a later delivery does not
        // attach twice; if delivery comes first, onStart attaches directly.
        if (attachPending.compareAndSet(true, false)) {
            attachPresenter();
        }
        afterPresenterLoaded();
    }


    protected void afterPresenterLoaded() {

    }

    @Override
    public final void onLoaderReset(Loader loader) {
        // PresenterLoader destroys its presenter on reset, so the reference held here is dropped.
        presenter = null;
    }

    protected abstract void inject(AppComponent appComponent);

    protected abstract PresenterProvider<P> getPresenter();

    protected abstract int getLayoutId();
}
