/*
 * Shows two charge counts, normal and safe, under a toolbar with an up arrow. The counts arrive as
 * string extras. Callers start it through launch, which writes the extras under the keys
 * "normalCounts" and "safeCounts" that showCounts reads in onCreate, so the two places must use
 * the same keys. Injection builds a component with a ChargeRecordBriefModule that supplies the
 * presenter provider.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.injection.ChargeRecordBriefActivityComponent;
import com.talvivia.android.solo.batteryapp.main.injection.ChargeRecordBriefModule;
import com.talvivia.android.solo.batteryapp.main.presenter.ChargeRecordBriefPresenter;

import javax.inject.Inject;

public class ChargeRecordBriefActivity extends BaseActivity<ChargeRecordBriefPresenter, Object> {

    @Inject
    PresenterProvider<ChargeRecordBriefPresenter> presenter;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_normal_counts)
    TextView mNormalCounts;
    @BindView(R.id.tv_safe_counts)
    TextView mSafeCounts;

    @Override
    protected PresenterProvider<ChargeRecordBriefPresenter> getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_record_brief;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        showCounts();
    }

    private void showCounts() {
        Intent intent = getIntent();
        // The counts arrive as ready-made strings with no parsing; a missing extra yields null for
        // that TextView.
        String normalCounts = intent.getStringExtra("normalCounts");
        mNormalCounts.setText(normalCounts);
        String safeCounts = intent.getStringExtra("safeCounts");
        mSafeCounts.setText(safeCounts);
    }

    @Override
    protected void inject(AppComponent appComponent) {
        ChargeRecordBriefActivityComponent.builder()
                .appComponent(appComponent)
                .recordModule(new ChargeRecordBriefModule())
                .build()
                .inject(this);
    }

    private void setupToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * 充电记录简单开启方式
     * @param context Activity = context or
     *                Service, App context etc.
     * @param target target activity to be launched
     * @param normal normal charge count
     * @param safe safe charge count
     */
    public static void launch(Context context, Class target, String normal,
                              String safe) {
        // target is used as given, so any activity class reading these two extras can be started
        // this way.
        Intent intent = new Intent(context, target);
        // Starting an activity from a Service or application context needs FLAG_ACTIVITY_NEW_TASK,
        // while an Activity context starts it in its own task without the flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Each value goes in under an explicit key, so the order of the normal and safe parameters
        // matters only to callers, not to showCounts.
        intent.putExtra("safeCounts", safe);
        intent.putExtra("normalCounts", normal);
        context.startActivity(intent);
    }
}
