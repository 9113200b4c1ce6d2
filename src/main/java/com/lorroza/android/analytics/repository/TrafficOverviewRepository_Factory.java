/*
 * Builds TrafficOverviewRepository objects for Dagger by taking one object from each of six
 * providers and passing them to the repository constructor. The factory holds only the providers,
 * so nothing is resolved until get() runs. create() offers the same construction from providers,
 * and newInstance() from objects the caller already has.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.ComparisonHelper;
import com.lorroza.android.analytics.business.GranularityHelper;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.TrafficOverviewCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficOverviewRepository_Factory implements Factory<TrafficOverviewRepository> {
  /**
   * Providers are kept unresolved and each is asked again on every get() call, so whether two
   * repositories share a dependency depends on how that provider is bound, not on this class.
   */
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<TrafficOverviewCache> cacheProvider;

  private final Provider<GranularityHelper> granularityHelperProvider;

  private final Provider<ComparisonHelper> comparisonHelperProvider;

  public TrafficOverviewRepository_Factory(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<TrafficOverviewCache> cacheProvider,
      Provider<GranularityHelper> granularityHelperProvider,
      Provider<ComparisonHelper> comparisonHelperProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.cacheProvider = cacheProvider;
    this.granularityHelperProvider = granularityHelperProvider;
    this.comparisonHelperProvider = comparisonHelperProvider;
  }

  /**
   * Returns a new repository on each call. The six get() calls run left to right in constructor
   * parameter order, and an exception from any provider leaves this method before the repository
   * is constructed.
   */
  @Override
  public TrafficOverviewRepository get() {
    return new TrafficOverviewRepository(
        analyticsClientProvider.get(), authStoreProvider.get(), timeHelperProvider.get(), cacheProvider.get(), granularityHelperProvider.get(), comparisonHelperProvider.get());
  }

  /**
   * Only wraps the six providers in a new factory; no provider is invoked until that factory's
   * get() is called.
   */
  public static TrafficOverviewRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<TrafficOverviewCache> cacheProvider,
      Provider<GranularityHelper> granularityHelperProvider,
      Provider<ComparisonHelper> comparisonHelperProvider) {
    return new TrafficOverviewRepository_Factory(analyticsClientProvider, authStoreProvider, timeHelperProvider, cacheProvider, granularityHelperProvider, comparisonHelperProvider);
  }

  /** Proxies {@link TrafficOverviewRepository#TrafficOverviewRepository} */
  public static TrafficOverviewRepository newInstance(AnalyticsClient analyticsClient, AuthStore authStore, TimeHelper timeHelper, TrafficOverviewCache cache, GranularityHelper granularityHelper, ComparisonHelper comparisonHelper) {
    // Skips the providers entirely, so every collaborator must already be built by the caller.
    return new TrafficOverviewRepository(analyticsClient, authStore, timeHelper, cache, granularityHelper, comparisonHelper);
  }
}
