/*
 * Creates TrafficSourcesDetailsConverter objects for Dagger from four providers: MetricHelper,
 * SettingsRepository, StringResolver and OverviewOrderHelper. Construction stores the providers
 * without calling them. Each get() call resolves all four and passes them, in constructor order,
 * to a new converter. create() turns providers into a factory, and newInstance() builds a
 * converter from already resolved objects.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.business.OverviewOrderHelper;
import com.lorroza.android.analytics.internal.StringResolver;
import com.lorroza.android.analytics.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficSourcesDetailsConverter_Factory implements Factory<TrafficSourcesDetailsConverter> {
  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<OverviewOrderHelper> overviewOrderHelperProvider;

  /**
   * Parameters arrive in the same order get() later uses, so the factory and the converter
   * constructor share one argument sequence.
   */
  public TrafficSourcesDetailsConverter_Factory(Provider<MetricHelper> metricHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<OverviewOrderHelper> overviewOrderHelperProvider) {
    this.metricHelperProvider = metricHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.overviewOrderHelperProvider = overviewOrderHelperProvider;
  }

  @Override
  public TrafficSourcesDetailsConverter get() {
    // Every call resolves all four providers again and returns a new converter. The order is
    // metric helper, settings repository, string resolver, order helper; with four distinct types,
    // a swap would not compile.
    return new TrafficSourcesDetailsConverter(
        metricHelperProvider.get(),
        settingsRepositoryProvider.get(),
        stringResolverProvider.get(),
        overviewOrderHelperProvider.get());
  }

  public static TrafficSourcesDetailsConverter_Factory create(
      Provider<MetricHelper> metricHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<OverviewOrderHelper> overviewOrderHelperProvider) {
    return new TrafficSourcesDetailsConverter_Factory(
        metricHelperProvider,
        settingsRepositoryProvider,
        stringResolverProvider,
        overviewOrderHelperProvider);
  }

  /**
   * Lets callers that already hold all four dependencies build a converter without going through
   * providers.
   */
  public static TrafficSourcesDetailsConverter newInstance(MetricHelper metricHelper,
      SettingsRepository settingsRepository, StringResolver stringResolver,
      OverviewOrderHelper overviewOrderHelper) {
    return new TrafficSourcesDetailsConverter(
        metricHelper, settingsRepository, stringResolver, overviewOrderHelper);
  }
}
