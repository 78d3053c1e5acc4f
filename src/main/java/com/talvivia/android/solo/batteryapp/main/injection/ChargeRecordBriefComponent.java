/*
 * Dagger component that uses ChargeRecordBriefModule plus the AppComponent dependency to fill the
 * injected members of ChargeRecordBriefActivity through inject.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.main.view.impl.ChargeRecordBriefActivity;

import dagger.Component;

/**
 * charged brief
 */

@Component(
        modules = ChargeRecordBriefModule.class,
        dependencies = AppComponent.class
)
public interface ChargeRecordBriefComponent {

    void inject(ChargeRecordBriefActivity chargeRecordBriefActivity);
}
