/*
 * Dagger component that depends on AppComponent and uses RankingModule; its single method fills
 * the injectable members of a PowerRankingActivity.
 */
package com.talvivia.android.solo.batteryapp.ranking.b;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.ranking.view.impl.PowerRankingActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {RankingModule.class})
public interface RankingComponent {

    void inject(PowerRankingActivity activity);

}
