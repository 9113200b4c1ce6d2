/*
 * Builds TrafficOverviewDetailsConverter objects for Dagger from providers of TimeHelper,
 * MetricHelper and SettingsRepository. Each get() call resolves all three providers at that time
 * and constructs a new converter from them. create() packages providers into a factory, and
 * newInstance() skips providers and takes resolved objects.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficOverviewDetailsConverter_Factory implements Factory<TrafficOverviewDetailsConverter> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Keeps the providers unresolved so nothing is fetched until a converter is requested.
   */
  public TrafficOverviewDetailsConverter_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<MetricHelper> metricHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.metricHelperProvider = metricHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public TrafficOverviewDetailsConverter get() {
    // TimeHelper, MetricHelper and SettingsRepository are passed in that order to match the
    // converter constructor; the distinct types prevent a silent swap.
    return new TrafficOverviewDetailsConverter(
        timeHelperProvider.get(),
        metricHelperProvider.get(),
        settingsRepositoryProvider.get());
  }

  public static TrafficOverviewDetailsConverter_Factory create(
      Provider<TimeHelper> timeHelperProvider, Provider<MetricHelper> metricHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new TrafficOverviewDetailsConverter_Factory(
        timeHelperProvider, metricHelperProvider, settingsRepositoryProvider);
  }

  /**
   * Same wiring as get() but with dependencies supplied directly by the caller.
   */
  public static TrafficOverviewDetailsConverter newInstance(TimeHelper timeHelper,
      MetricHelper metricHelper, SettingsRepository settingsRepository) {
    return new TrafficOverviewDetailsConverter(timeHelper, metricHelper, settingsRepository);
  }
}
