/*
 * Builds SettingsRepository instances for dependency injection, from three stored providers
 * through get or from ready dependencies through newInstance; create bundles the providers into a
 * factory.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.SettingsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<SettingsCache> settingsCacheProvider;

  public SettingsRepository_Factory(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<SettingsCache> settingsCacheProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.settingsCacheProvider = settingsCacheProvider;
  }

  @Override
  public SettingsRepository get() {
    // Every call constructs a new repository, taking one value from each provider in the order
    // client, auth store, cache to match the constructor.
    return new SettingsRepository(
        analyticsClientProvider.get(), authStoreProvider.get(), settingsCacheProvider.get());
  }

  public static SettingsRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider, Provider<AuthStore> authStoreProvider,
      Provider<SettingsCache> settingsCacheProvider) {
    return new SettingsRepository_Factory(analyticsClientProvider, authStoreProvider, settingsCacheProvider);
  }

  /**
   * Bypasses the providers; the caller passes the three dependencies directly.
   */
  public static SettingsRepository newInstance(AnalyticsClient analyticsClient,
      AuthStore authStore, SettingsCache cache) {
    return new SettingsRepository(analyticsClient, authStore, cache);
  }
}
