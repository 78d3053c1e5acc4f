/*
 * Shows a toolbar screen of power-saving suggestions with up navigation enabled. Three buttons
 * each open a different screen. Closing wifi goes to PowerSaveActivity, closing a static wallpaper
 * goes to FamilyActivity, and closing notifications goes to NotifySettingsActivity. The presenter
 * provider, layout id and injection hook serve BaseActivity, and the binding class routes all
 * three clicks into the single onClick below.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.main.presenter.PhoneSavePowerPresenter;
import com.talvivia.android.solo.batteryapp.main.injection.PhoneSavePowerComponentImpl;
import com.talvivia.android.solo.batteryapp.main.injection.PhoneSavePowerModule;
import com.talvivia.android.solo.batteryapp.notify.view.impl.NotifySettingsActivity;
import com.talvivia.android.solo.batteryapp.save.view.impl.PowerSaveActivity;
import com.solo.familylibrary.familyview.FamilyActivity;

import javax.inject.Inject;

public class PhoneSavePowerActivity extends BaseActivity<PhoneSavePowerPresenter, Object> {

    @Inject
    PresenterProvider<PhoneSavePowerPresenter> presenter;

    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;

    @Override
    protected PresenterProvider<PhoneSavePowerPresenter> getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_save_power;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        PhoneSavePowerComponentImpl.builder().setAppComponent(appComponent).setModule(new PhoneSavePowerModule()).build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs the base setup first, then configures the toolbar.
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    private void initToolbar() {
        // If mToolbar is null, setSupportActionBar is skipped. getSupportActionBar() may then also
        // be null, which the second check covers.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Package-private so the binder in this package can call it. The switch on view id picks the
     * destination, and any id not listed falls to default and does nothing.
     */
    @OnClick(value = {R.id.iv_close_wifi, R.id.iv_close_static_wallpaper, R.id.iv_close_notification})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close_wifi: //关闭wifi
                PowerSaveActivity.start(PhoneSavePowerActivity.this, PowerSaveActivity.class);
                break;
            case R.id.iv_close_static_wallpaper: //关闭静态壁纸
                FamilyActivity.start(this);
                break;
            case R.id.iv_close_notification: //关闭通知
                NotifySettingsActivity.start(this, NotifySettingsActivity.class);
                break;
            default:
                break;
        }
    }
}
