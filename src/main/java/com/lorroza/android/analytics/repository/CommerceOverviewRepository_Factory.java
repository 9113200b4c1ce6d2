/*
 * Supplies CommerceOverviewRepository instances to Dagger from six providers: analytics client,
 * auth store, time helper, commerce-overview cache, granularity helper and comparison helper.
 * Nothing is resolved when the factory is built through its constructor or create. get resolves
 * every provider on each call, and newInstance accepts the six values already resolved. The
 * fields, constructor, create, get and newInstance all list the dependencies in the repository
 * constructor's order.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.ComparisonHelper;
import com.lorroza.android.analytics.business.GranularityHelper;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.CommerceOverviewCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommerceOverviewRepository_Factory implements Factory<CommerceOverviewRepository> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<CommerceOverviewCache> cacheProvider;

  /**
   * The two helpers come last in every parameter list, after the cache, matching the repository
   * constructor.
   */
  private final Provider<GranularityHelper> granularityHelperProvider;

  private final Provider<ComparisonHelper> comparisonHelperProvider;

  public CommerceOverviewRepository_Factory(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<CommerceOverviewCache> cacheProvider,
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
  public CommerceOverviewRepository get() {
    // This factory holds no repository, so every call builds a new one from freshly resolved
    // providers.
    return new CommerceOverviewRepository(analyticsClientProvider.get(), authStoreProvider.get(), timeHelperProvider.get(), cacheProvider.get(), granularityHelperProvider.get(), comparisonHelperProvider.get());
  }

  public static CommerceOverviewRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider, Provider<AuthStore> authStoreProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<CommerceOverviewCache> cacheProvider,
      Provider<GranularityHelper> granularityHelperProvider,
      Provider<ComparisonHelper> comparisonHelperProvider) {
    // Only stores the providers; no dependency is created here.
    return new CommerceOverviewRepository_Factory(analyticsClientProvider, authStoreProvider, timeHelperProvider, cacheProvider, granularityHelperProvider, comparisonHelperProvider);
  }

  public static CommerceOverviewRepository newInstance(
      AnalyticsClient analyticsClient, AuthStore authStore, TimeHelper timeHelper,
      CommerceOverviewCache cache, GranularityHelper granularityHelper,
      ComparisonHelper comparisonHelper) {
    // The caller passes all six values itself, in the same order get uses.
    return new CommerceOverviewRepository(analyticsClient, authStore, timeHelper, cache, granularityHelper, comparisonHelper);
  }
}
