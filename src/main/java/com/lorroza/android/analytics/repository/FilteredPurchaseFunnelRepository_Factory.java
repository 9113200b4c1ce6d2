/*
 * Supplies FilteredPurchaseFunnelRepository instances to Dagger from five providers: analytics
 * client, auth store, time helper and two caches. The provider named cacheProvider yields a
 * PurchaseFunnelCache, while a separate provider yields the FilteredPurchaseFunnelCache, and both
 * caches are handed to the repository. The providers are only stored until get resolves them, and
 * newInstance takes the resolved values.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache;
import com.lorroza.android.analytics.store.PurchaseFunnelCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilteredPurchaseFunnelRepository_Factory implements Factory<FilteredPurchaseFunnelRepository> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  /**
   * Yields the plain PurchaseFunnelCache, not the filtered one, despite its general name.
   */
  private final Provider<PurchaseFunnelCache> cacheProvider;

  private final Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider;

  public FilteredPurchaseFunnelRepository_Factory(
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<PurchaseFunnelCache> cacheProvider,
      Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.cacheProvider = cacheProvider;
    this.filteredPurchaseFunnelCacheProvider = filteredPurchaseFunnelCacheProvider;
  }

  @Override
  public FilteredPurchaseFunnelRepository get() {
    // The plain cache is passed before the filtered one, matching the repository constructor. Each
    // call resolves all five providers and returns a new repository.
    return new FilteredPurchaseFunnelRepository(analyticsClientProvider.get(), authStoreProvider.get(), timeHelperProvider.get(), cacheProvider.get(), filteredPurchaseFunnelCacheProvider.get());
  }

  public static FilteredPurchaseFunnelRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider, Provider<AuthStore> authStoreProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<PurchaseFunnelCache> cacheProvider,
      Provider<FilteredPurchaseFunnelCache> filteredPurchaseFunnelCacheProvider) {
    // Stores the providers without resolving any of them.
    return new FilteredPurchaseFunnelRepository_Factory(analyticsClientProvider, authStoreProvider, timeHelperProvider, cacheProvider, filteredPurchaseFunnelCacheProvider);
  }

  /**
   * The parameter named cache is the PurchaseFunnelCache, and the filtered cache comes last.
   */
  public static FilteredPurchaseFunnelRepository newInstance(
      AnalyticsClient analyticsClient, AuthStore authStore, TimeHelper timeHelper,
      PurchaseFunnelCache cache, FilteredPurchaseFunnelCache filteredPurchaseFunnelCache) {
    return new FilteredPurchaseFunnelRepository(analyticsClient, authStore, timeHelper, cache, filteredPurchaseFunnelCache);
  }
}
