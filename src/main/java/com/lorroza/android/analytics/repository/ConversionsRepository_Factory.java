/*
 * Supplies ConversionsRepository instances to Dagger from providers for the analytics client, auth
 * store, time helper and conversions cache. The constructor and create only store the providers.
 * get resolves all four on every call, and newInstance builds the repository from values the
 * caller has already resolved.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.ConversionsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversionsRepository_Factory implements Factory<ConversionsRepository> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<ConversionsCache> cacheProvider;

  public ConversionsRepository_Factory(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<ConversionsCache> cacheProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ConversionsRepository get() {
    // The arguments are in the repository constructor's order, with the time helper before the
    // cache. No instance is kept, so each call returns a new repository.
    return new ConversionsRepository(analyticsClientProvider.get(), authStoreProvider.get(), timeHelperProvider.get(), cacheProvider.get());
  }

  public static ConversionsRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider, Provider<AuthStore> authStoreProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<ConversionsCache> cacheProvider) {
    // No provider is called here.
    return new ConversionsRepository_Factory(analyticsClientProvider, authStoreProvider, timeHelperProvider, cacheProvider);
  }

  /**
   * Skips the providers and takes the client, auth store, time helper and cache directly.
   */
  public static ConversionsRepository newInstance(AnalyticsClient analyticsClient,
      AuthStore authStore, TimeHelper timeHelper, ConversionsCache cache) {
    return new ConversionsRepository(analyticsClient, authStore, timeHelper, cache);
  }
}
