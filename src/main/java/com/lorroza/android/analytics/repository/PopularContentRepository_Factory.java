/*
 * Builds PopularContentRepository instances for dependency injection from four stored providers,
 * or directly through newInstance. create packages the providers into a factory, and get pulls one
 * value from each provider and hands them to the repository constructor.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.PopularContentCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopularContentRepository_Factory implements Factory<PopularContentRepository> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<PopularContentCache> popularContentCacheProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  public PopularContentRepository_Factory(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<PopularContentCache> popularContentCacheProvider,
      Provider<TimeHelper> timeHelperProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.popularContentCacheProvider = popularContentCacheProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public PopularContentRepository get() {
    // Constructs a new repository on every call. The cache provider is passed before the time
    // helper because this constructor takes the cache third, unlike the Google search and purchase
    // funnel repositories.
    return new PopularContentRepository(
        analyticsClientProvider.get(), authStoreProvider.get(), popularContentCacheProvider.get(), timeHelperProvider.get());
  }

  public static PopularContentRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider, Provider<AuthStore> authStoreProvider,
      Provider<PopularContentCache> popularContentCacheProvider,
      Provider<TimeHelper> timeHelperProvider) {
    return new PopularContentRepository_Factory(analyticsClientProvider, authStoreProvider, popularContentCacheProvider, timeHelperProvider);
  }

  /**
   * Takes the dependencies themselves rather than providers, in the same order as the repository
   * constructor, so nothing is looked up.
   */
  public static PopularContentRepository newInstance(
      AnalyticsClient analyticsClient, AuthStore authStore,
      PopularContentCache cache,
      TimeHelper timeHelper) {
    return new PopularContentRepository(analyticsClient, authStore, cache, timeHelper);
  }
}
