/*
 * Contract through which ranking results, as a list of IntValueHolder rows, reach the screen.
 */
package com.talvivia.android.solo.batteryapp.ranking.view;

import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;

import java.util.List;

public interface RankingView {
    void showRankings(List<IntValueHolder> rankings);
}
