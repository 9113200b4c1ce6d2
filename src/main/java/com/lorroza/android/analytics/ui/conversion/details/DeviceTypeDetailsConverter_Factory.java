/*
 * Supplies DeviceTypeDetailsConverter instances to Dagger. The constructor stores providers for a
 * MetricHelper, a SettingsRepository and a StringResolver, and get() resolves each one at call
 * time and passes them to the converter constructor in that order. newInstance performs the same
 * construction from values the caller already has.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.internal.StringResolver;
import com.lorroza.android.analytics.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceTypeDetailsConverter_Factory implements Factory<DeviceTypeDetailsConverter> {
  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public DeviceTypeDetailsConverter_Factory(Provider<MetricHelper> metricHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.metricHelperProvider = metricHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public DeviceTypeDetailsConverter get() {
    // A new converter per call; the three dependencies are shared only if their providers return
    // the same objects.
    return new DeviceTypeDetailsConverter(metricHelperProvider.get(), settingsRepositoryProvider.get(), stringResolverProvider.get());
  }

  /**
   * Only wraps the providers, so no dependency is resolved when the factory is created.
   */
  public static DeviceTypeDetailsConverter_Factory create(
      Provider<MetricHelper> metricHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new DeviceTypeDetailsConverter_Factory(metricHelperProvider, settingsRepositoryProvider, stringResolverProvider);
  }

  public static DeviceTypeDetailsConverter newInstance(MetricHelper metricHelper, SettingsRepository settingsRepository, StringResolver stringResolver) {
    return new DeviceTypeDetailsConverter(metricHelper, settingsRepository, stringResolver);
  }
}
