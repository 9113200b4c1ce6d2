/*
 * Builds PurchaseFunnelRepository instances for dependency injection, either from four stored
 * providers through get or from ready dependencies through newInstance. create bundles the
 * providers into a factory, and get draws one value from each and passes them to the repository
 * constructor.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.PurchaseFunnelCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseFunnelRepository_Factory implements Factory<PurchaseFunnelRepository> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<PurchaseFunnelCache> purchaseFunnelCacheProvider;

  public PurchaseFunnelRepository_Factory(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<PurchaseFunnelCache> purchaseFunnelCacheProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.purchaseFunnelCacheProvider = purchaseFunnelCacheProvider;
  }

  @Override
  public PurchaseFunnelRepository get() {
    // Every call constructs a new repository. The time helper comes before the cache here,
    // matching this constructor, whereas PopularContentRepository expects the cache first, so the
    // two factories cannot be edited by copying one into the other.
    return new PurchaseFunnelRepository(
        analyticsClientProvider.get(), authStoreProvider.get(), timeHelperProvider.get(), purchaseFunnelCacheProvider.get());
  }

  public static PurchaseFunnelRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider, Provider<AuthStore> authStoreProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<PurchaseFunnelCache> purchaseFunnelCacheProvider) {
    return new PurchaseFunnelRepository_Factory(analyticsClientProvider, authStoreProvider, timeHelperProvider, purchaseFunnelCacheProvider);
  }

  /**
   * No providers are consulted; the caller supplies the four dependencies in constructor order.
   */
  public static PurchaseFunnelRepository newInstance(
      AnalyticsClient analyticsClient, AuthStore authStore,
      TimeHelper timeHelper, PurchaseFunnelCache cache) {
    return new PurchaseFunnelRepository(analyticsClient, authStore, timeHelper, cache);
  }
}
