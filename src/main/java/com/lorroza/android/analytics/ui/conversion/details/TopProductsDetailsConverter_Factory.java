/*
 * Creates TopProductsDetailsConverter objects for Dagger from providers of MetricHelper,
 * SettingsRepository and StringResolver. The factory keeps the providers unresolved until get() is
 * called. Each get() call then resolves all three and passes them to a new converter in
 * constructor order. create() builds the factory from providers, and newInstance() takes resolved
 * objects.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.internal.StringResolver;
import com.lorroza.android.analytics.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopProductsDetailsConverter_Factory implements Factory<TopProductsDetailsConverter> {
  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<StringResolver> stringResolverProvider;

  /**
   * Storing providers, not values, defers each lookup to get(), so building the factory touches
   * none of the dependencies.
   */
  public TopProductsDetailsConverter_Factory(Provider<MetricHelper> metricHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.metricHelperProvider = metricHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public TopProductsDetailsConverter get() {
    // Arguments run metric helper, settings repository, string resolver; every type differs, so
    // any reordering would be a compile error.
    return new TopProductsDetailsConverter(
        metricHelperProvider.get(),
        settingsRepositoryProvider.get(),
        stringResolverProvider.get());
  }

  public static TopProductsDetailsConverter_Factory create(
      Provider<MetricHelper> metricHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new TopProductsDetailsConverter_Factory(
        metricHelperProvider, settingsRepositoryProvider, stringResolverProvider);
  }

  /**
   * Direct construction path for callers that already hold all three dependencies.
   */
  public static TopProductsDetailsConverter newInstance(MetricHelper metricHelper,
      SettingsRepository settingsRepository, StringResolver stringResolver) {
    return new TopProductsDetailsConverter(metricHelper, settingsRepository, stringResolver);
  }
}
