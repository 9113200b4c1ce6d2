/*
 * Builds SubscribersDetailsConverter objects for Dagger from a TimeHelper provider and a
 * SettingsRepository provider. Each get() call resolves both providers and creates a new
 * converter. create() wraps the providers, and newInstance() takes resolved objects directly.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribersDetailsConverter_Factory implements Factory<SubscribersDetailsConverter> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SubscribersDetailsConverter_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public SubscribersDetailsConverter get() {
    // Order is TimeHelper then SettingsRepository, as the converter constructor expects;
    // mismatched types would stop a swapped order from compiling.
    return new SubscribersDetailsConverter(
        timeHelperProvider.get(),
        settingsRepositoryProvider.get());
  }

  public static SubscribersDetailsConverter_Factory create(
      Provider<TimeHelper> timeHelperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SubscribersDetailsConverter_Factory(timeHelperProvider, settingsRepositoryProvider);
  }

  /**
   * Bypasses Dagger providers for callers that already hold both dependencies.
   */
  public static SubscribersDetailsConverter newInstance(TimeHelper timeHelper,
      SettingsRepository settingsRepository) {
    return new SubscribersDetailsConverter(timeHelper, settingsRepository);
  }
}
