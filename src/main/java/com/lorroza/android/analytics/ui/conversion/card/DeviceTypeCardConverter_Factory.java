/*
 * Dagger factory for DeviceTypeCardConverter, which needs a MetricHelper and a SettingsRepository.
 * get() pulls one of each from the stored providers and constructs a new converter on every call;
 * create() wraps a provider pair, and newInstance() builds directly from instances.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceTypeCardConverter_Factory implements Factory<DeviceTypeCardConverter> {
  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public DeviceTypeCardConverter_Factory(Provider<MetricHelper> metricHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.metricHelperProvider = metricHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public DeviceTypeCardConverter get() {
    // Both providers are queried at each get(), so any sharing of the helpers depends on those
    // providers.
    return new DeviceTypeCardConverter(metricHelperProvider.get(), settingsRepositoryProvider.get());
  }

  public static DeviceTypeCardConverter_Factory create(Provider<MetricHelper> metricHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new DeviceTypeCardConverter_Factory(metricHelperProvider, settingsRepositoryProvider);
  }

  /**
   * Argument order matches the get() call: metric helper, then settings repository.
   */
  public static DeviceTypeCardConverter newInstance(MetricHelper metricHelper,
      SettingsRepository settingsRepository) {
    return new DeviceTypeCardConverter(metricHelper, settingsRepository);
  }
}
