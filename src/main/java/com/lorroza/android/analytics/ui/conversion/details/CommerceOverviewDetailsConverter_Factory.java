/*
 * Supplies CommerceOverviewDetailsConverter instances to Dagger from providers for TimeHelper,
 * MetricHelper and SettingsRepository, which get() resolves in that order on each call. The
 * converter class is marked @Singleton, yet get() itself builds a new instance every time, so
 * keeping a single instance is left to the component that uses this factory.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommerceOverviewDetailsConverter_Factory
    implements Factory<CommerceOverviewDetailsConverter> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public CommerceOverviewDetailsConverter_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<MetricHelper> metricHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.metricHelperProvider = metricHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public CommerceOverviewDetailsConverter get() {
    // Argument order must match the converter constructor: time helper, then metric helper, then
    // settings repository.
    return new CommerceOverviewDetailsConverter(timeHelperProvider.get(),
        metricHelperProvider.get(), settingsRepositoryProvider.get());
  }

  public static CommerceOverviewDetailsConverter_Factory create(
      Provider<TimeHelper> timeHelperProvider, Provider<MetricHelper> metricHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new CommerceOverviewDetailsConverter_Factory(timeHelperProvider, metricHelperProvider,
        settingsRepositoryProvider);
  }

  /**
   * Builds a converter from dependencies that are already resolved, skipping the providers.
   */
  public static CommerceOverviewDetailsConverter newInstance(TimeHelper timeHelper,
      MetricHelper metricHelper, SettingsRepository settingsRepository) {
    return new CommerceOverviewDetailsConverter(timeHelper, metricHelper, settingsRepository);
  }
}
