/*
 * Supplies AnomalyReportRepository instances to Dagger from providers for the analytics client,
 * auth store and anomaly-report cache. The constructor and create only store the providers. get
 * resolves them, and newInstance takes values that are already resolved.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.AnomalyReportCache;
import com.lorroza.android.analytics.store.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnomalyReportRepository_Factory implements Factory<AnomalyReportRepository> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<AnomalyReportCache> cacheProvider;

  public AnomalyReportRepository_Factory(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<AnomalyReportCache> cacheProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AnomalyReportRepository get() {
    // Each call resolves all three providers again and builds a new repository, since this factory
    // holds no instance.
    return new AnomalyReportRepository(analyticsClientProvider.get(), authStoreProvider.get(), cacheProvider.get());
  }

  public static AnomalyReportRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider, Provider<AuthStore> authStoreProvider,
      Provider<AnomalyReportCache> cacheProvider) {
    // Wraps the providers without resolving any of them.
    return new AnomalyReportRepository_Factory(analyticsClientProvider, authStoreProvider, cacheProvider);
  }

  /**
   * The arguments must follow the repository constructor's order: client, auth store, cache.
   */
  public static AnomalyReportRepository newInstance(AnalyticsClient analyticsClient,
      AuthStore authStore, AnomalyReportCache cache) {
    return new AnomalyReportRepository(analyticsClient, authStore, cache);
  }
}
