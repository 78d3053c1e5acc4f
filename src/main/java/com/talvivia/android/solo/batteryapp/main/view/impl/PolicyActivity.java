/*
 * Shows the privacy policy as a bundled HTML asset in a WebView under a toolbar with up
 * navigation. Text is zoomed to 50 percent, and pressing up finishes the activity.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;

import butterknife.BindView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.main.presenter.PolicyPresenter;
import com.talvivia.android.solo.batteryapp.main.injection.PolicyComponentImpl;
import com.talvivia.android.solo.batteryapp.main.injection.PolicyModule;

import javax.inject.Inject;

public final class PolicyActivity extends BaseActivity<PolicyPresenter, Object> {
    @Inject
    PresenterProvider<PolicyPresenter> presenter;

    @BindView(R.id.main_policy_webview)
    WebView mWebView;

    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set only when the support action bar exists after setSupportActionBar.
        setSupportActionBar(mToolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            setTitle(R.string.about_privacy_policy);
        }
        // A text zoom of 50 renders text at half the WebView's default size.
        mWebView.getSettings().setTextZoom(50);
        // The page loads from the app's assets folder, so it does not depend on the network.
        mWebView.loadUrl("file:///android_asset/policy.html");
    }

    @Override
    protected void inject(AppComponent appComponent) {
        PolicyComponentImpl.builder().setAppComponent(appComponent).setModule(new PolicyModule()).build().inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up finishes the activity, but the item is still passed to super so the base class's
        // handling also runs.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected PresenterProvider<PolicyPresenter> getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy;
    }
}
