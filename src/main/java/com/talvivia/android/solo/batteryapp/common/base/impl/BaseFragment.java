package com.talvivia.android.solo.batteryapp.common.base.impl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterLoader;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Fragment counterpart of BaseActivity: layout from getLayoutId, ButterKnife binding, injection
 * from the app component, and the presenter kept in a Loader across configuration changes.
 */
public abstract class BaseFragment<P extends Presenter<V>, V> extends Fragment
        implements LoaderManager.LoaderCallbacks<P> {
    /**
     * True while onStart found no presenter yet; onLoadFinished attaches only while still
     * pending.
     */
    private final AtomicBoolean attachPending = new AtomicBoolean(false);

    private int loaderId;

    protected P presenter;

    public BaseFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loader ids come from the same counter as the activities', so they never collide.
        loaderId =
                savedInstanceState == null ? BaseActivity.loaderIdGenerator.incrementAndGet() :
                        savedInstanceState.getInt("loader_id_state");
        // Injected before the views exist, so onViewCreated can use the injected fields.
        inject(((SoloBatteryApplication) getActivity().getApplication()).getAppComponent());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getLoaderManager().initLoader(loaderId, null, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // No presenter yet, so attaching is left to onPresenterLoaded.
        if (presenter == null) {
            attachPending.set(true);
        } else {
            attachPresenter();
        }
    }

    private void attachPresenter() {
        // Unchecked cast: every subclass must implement V.
        presenter.attachView((V) this);
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    public void onStop() {
        // The presenter lives on in the loader, so it is detached to stop holding this fragment.
        if (presenter != null) {
            presenter.stop();
            presenter.detachView();
        }
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("loader_id_state", loaderId);
    }

    @Override
    public final Loader<P> onCreateLoader(int id, Bundle args) {
        return new PresenterLoader<>(getContext(), getPresenter());
    }

    @Override
    public final void onLoadFinished(Loader<P> loader, P presenter) {
        this.presenter = presenter;
        if (attachPending.compareAndSet(true, false)) {
            attachPresenter();
        }
        afterPresenterLoaded();
    }

    protected void afterPresenterLoaded() {

    }

    @Override
    public final void onLoaderReset(Loader<P> loader) {
        // The loader has already destroyed the presenter; only the reference is dropped.
        presenter = null;
    }

    protected abstract void inject(AppComponent appComponent);

    protected abstract PresenterProvider<P> getPresenter();

    protected abstract int getLayoutId();
}
