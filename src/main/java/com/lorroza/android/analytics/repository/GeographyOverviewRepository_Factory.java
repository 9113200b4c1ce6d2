/*
 * Supplies GeographyOverviewRepository instances to Dagger from providers for the analytics
 * client, auth store, time helper and geography-overview cache. The constructor and create only
 * keep the providers. get resolves each of them, and newInstance builds the repository from values
 * the caller already holds.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.GeographyOverviewCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeographyOverviewRepository_Factory implements Factory<GeographyOverviewRepository> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<GeographyOverviewCache> cacheProvider;

  public GeographyOverviewRepository_Factory(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<GeographyOverviewCache> cacheProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public GeographyOverviewRepository get() {
    // No repository is kept here, so every call resolves the four providers again and returns a
    // new object, with the arguments in the constructor's order.
    return new GeographyOverviewRepository(analyticsClientProvider.get(), authStoreProvider.get(), timeHelperProvider.get(), cacheProvider.get());
  }

  public static GeographyOverviewRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider, Provider<AuthStore> authStoreProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<GeographyOverviewCache> cacheProvider) {
    // Nothing is resolved until get is called.
    return new GeographyOverviewRepository_Factory(analyticsClientProvider, authStoreProvider, timeHelperProvider, cacheProvider);
  }

  /**
   * The order must match the repository constructor: client, auth store, time helper, cache.
   */
  public static GeographyOverviewRepository newInstance(
      AnalyticsClient analyticsClient, AuthStore authStore, TimeHelper timeHelper,
      GeographyOverviewCache cache) {
    return new GeographyOverviewRepository(analyticsClient, authStore, timeHelper, cache);
  }
}
