/*
 * Shows the about screen: a toolbar with an up button, the app version, and two clickable entries.
 * BaseActivity inflates the layout from getLayoutId, fills presenter through inject and reads it
 * back through getPresenter. onCreate sets up the toolbar and the version text after
 * super.onCreate. Because mVersionName is used without a null check, the views must already be
 * bound at that point.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.AppUtils;
import com.talvivia.android.solo.batteryapp.common.utils.DeviceUtils;
import com.talvivia.android.solo.batteryapp.main.injection.AboutActivityComponent;
import com.talvivia.android.solo.batteryapp.main.injection.AboutModule2;
import com.talvivia.android.solo.batteryapp.main.presenter.AboutPresenter;

import javax.inject.Inject;

public class AboutActivity extends BaseActivity<AboutPresenter, Object> {
    @Inject
    PresenterProvider<AboutPresenter> presenter;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.solo_battery_version_name)
    TextView mVersionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        setVersionText();
    }

    private void setVersionText() {
        // The version name from DeviceUtils is formatted into the feedback_app_version string
        // resource.
        mVersionName.setText(getString(R.string.feedback_app_version,
                DeviceUtils.getVersionName(getApplicationContext())));
    }

    @Override
    protected PresenterProvider<AboutPresenter> getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void inject(AppComponent component) {
        // Building the component from the app component and a new AboutModule2 and injecting this
        // fills presenter, which getPresenter returns; until then the field is null.
        AboutActivityComponent.builder().appComponent(component)
                .aboutModule(new AboutModule2())
                .build().inject(this);
    }

    private void initToolbar() {
        // The toolbar is installed only if one was bound; the up button is then enabled on
        // whatever action bar the activity has, if any.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @OnClick(R.id.about_facebook)
    public void goFacebook() {
        AppUtils.followFacebook(this, "YOUR_FACEBOOK_PAGE_ID");
    }

    @OnClick(R.id.about_privacy_policy)
    public void goPrivacyPolicy() {
        launch(this, PolicyActivity.class);
    }
}
