/*
 * Builds GoogleSearchRepository instances for dependency injection, either from four stored
 * providers through get or directly from ready objects through newInstance. The static create
 * method wraps the providers into a factory. get then asks each provider for a value and passes
 * the four results to the repository constructor.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.GoogleSearchCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleSearchRepository_Factory implements Factory<GoogleSearchRepository> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<GoogleSearchCache> cacheProvider;

  public GoogleSearchRepository_Factory(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<GoogleSearchCache> cacheProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public GoogleSearchRepository get() {
    // Every call constructs a new repository and calls get on all four providers. The argument
    // order must match the constructor, which takes the time helper before the cache, unlike
    // PopularContentRepository.
    return new GoogleSearchRepository(
        analyticsClientProvider.get(), authStoreProvider.get(), timeHelperProvider.get(), cacheProvider.get());
  }

  public static GoogleSearchRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider, Provider<AuthStore> authStoreProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<GoogleSearchCache> cacheProvider) {
    return new GoogleSearchRepository_Factory(analyticsClientProvider, authStoreProvider, timeHelperProvider, cacheProvider);
  }

  /**
   * Skips the providers entirely, so the caller supplies each dependency directly and no provider
   * lookup happens.
   */
  public static GoogleSearchRepository newInstance(AnalyticsClient analyticsClient,
      AuthStore authStore, TimeHelper timeHelper, GoogleSearchCache cache) {
    return new GoogleSearchRepository(analyticsClient, authStore, timeHelper, cache);
  }
}
