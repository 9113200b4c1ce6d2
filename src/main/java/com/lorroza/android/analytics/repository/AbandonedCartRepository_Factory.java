/*
 * Supplies AbandonedCartRepository instances to Dagger from providers for the analytics client,
 * auth store, time helper and abandoned-cart cache. The constructor and create only store the
 * providers. Each provider is resolved inside get, and newInstance builds the repository from
 * values the caller already holds.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.AbandonedCartCache;
import com.lorroza.android.analytics.store.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbandonedCartRepository_Factory implements Factory<AbandonedCartRepository> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<AbandonedCartCache> abandonedCartCacheProvider;

  public AbandonedCartRepository_Factory(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<AbandonedCartCache> abandonedCartCacheProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.abandonedCartCacheProvider = abandonedCartCacheProvider;
  }

  @Override
  public AbandonedCartRepository get() {
    // The arguments follow the repository constructor's order, with the time helper before the
    // cache. This factory keeps no instance, so each call builds a new repository from freshly
    // resolved providers.
    return new AbandonedCartRepository(analyticsClientProvider.get(), authStoreProvider.get(), timeHelperProvider.get(), abandonedCartCacheProvider.get());
  }

  public static AbandonedCartRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider, Provider<AuthStore> authStoreProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<AbandonedCartCache> abandonedCartCacheProvider) {
    // Only wraps the providers; no dependency is resolved until get is called.
    return new AbandonedCartRepository_Factory(analyticsClientProvider, authStoreProvider, timeHelperProvider, abandonedCartCacheProvider);
  }

  public static AbandonedCartRepository newInstance(
      AnalyticsClient analyticsClient, AuthStore authStore, TimeHelper timeHelper,
      AbandonedCartCache cache) {
    // Takes the four dependencies directly, in the same order as the repository constructor.
    return new AbandonedCartRepository(analyticsClient, authStore, timeHelper, cache);
  }
}
