/*
 * Copies one value from each of two providers into the service's statisticsManager and settings
 * fields, and the component's inject call relies on this to fill them. Those fields are
 * package-private, so this class, in the same package, can assign them directly.
 */
package com.talvivia.android.solo.batteryapp.background.service.impl;

import com.talvivia.android.solo.batteryapp.background.presenter.StatisticsView;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatteryStatisticsService_MembersInjector implements MembersInjector<BatteryStatisticsService> {
  private final Provider<StatisticsView> statisticsManagerProvider;
  private final Provider<BatterySettings> settingsProvider;

  public BatteryStatisticsService_MembersInjector(
      Provider<StatisticsView> statisticsManagerProvider,
      Provider<BatterySettings> settingsProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider fails
    // later, with a NullPointerException on get in injectMembers.
    assert statisticsManagerProvider != null;
    this.statisticsManagerProvider = statisticsManagerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<BatteryStatisticsService> create(
      Provider<StatisticsView> statisticsManagerProvider,
      Provider<BatterySettings> settingsProvider) {
    return new BatteryStatisticsService_MembersInjector(
        statisticsManagerProvider, settingsProvider);
  }

  @Override
  public void injectMembers(BatteryStatisticsService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers again, so the service receives whatever instance each
    // provider returns at that moment.
    instance.statisticsManager = statisticsManagerProvider.get();
    instance.settings = settingsProvider.get();
  }
}
