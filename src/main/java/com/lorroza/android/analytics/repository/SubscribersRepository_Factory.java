/*
 * Builds SubscribersRepository instances for dependency injection from six providers, the largest
 * set among these factories. It adds a granularity helper and a comparison helper to the usual
 * client, auth store, time helper and cache. create bundles the providers into a factory, get
 * draws one value from each and passes them to the constructor, and newInstance takes ready
 * dependencies.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.ComparisonHelper;
import com.lorroza.android.analytics.business.GranularityHelper;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.SubscribersCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribersRepository_Factory implements Factory<SubscribersRepository> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<SubscribersCache> cacheProvider;

  /**
   * The two helpers come after the cache in every signature here, so any further dependency added
   * to the constructor must be placed in the same position in the fields, constructor, get, create
   * and newInstance.
   */
  private final Provider<GranularityHelper> granularityHelperProvider;

  private final Provider<ComparisonHelper> comparisonHelperProvider;

  public SubscribersRepository_Factory(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<SubscribersCache> cacheProvider,
      Provider<GranularityHelper> granularityHelperProvider,
      Provider<ComparisonHelper> comparisonHelperProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.cacheProvider = cacheProvider;
    this.granularityHelperProvider = granularityHelperProvider;
    this.comparisonHelperProvider = comparisonHelperProvider;
  }

  @Override
  public SubscribersRepository get() {
    // Every call constructs a new repository from one value per provider. All six types differ, so
    // a misordered argument fails to compile rather than passing the wrong object.
    return new SubscribersRepository(
        analyticsClientProvider.get(), authStoreProvider.get(), timeHelperProvider.get(), cacheProvider.get(), granularityHelperProvider.get(), comparisonHelperProvider.get());
  }

  public static SubscribersRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<SubscribersCache> cacheProvider,
      Provider<GranularityHelper> granularityHelperProvider,
      Provider<ComparisonHelper> comparisonHelperProvider) {
    return new SubscribersRepository_Factory(analyticsClientProvider, authStoreProvider, timeHelperProvider, cacheProvider, granularityHelperProvider, comparisonHelperProvider);
  }

  /**
   * Bypasses the providers; the caller supplies all six dependencies directly in constructor
   * order.
   */
  public static SubscribersRepository newInstance(AnalyticsClient analyticsClient,
      AuthStore authStore, TimeHelper timeHelper, SubscribersCache cache,
      GranularityHelper granularityHelper, ComparisonHelper comparisonHelper) {
    return new SubscribersRepository(analyticsClient, authStore, timeHelper, cache, granularityHelper, comparisonHelper);
  }
}
