/*
 * Builds TrafficSourcesRepository objects for Dagger from four providers, one per constructor
 * argument. create() wraps the providers, and newInstance() takes objects that are already built.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.TrafficSourcesCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficSourcesRepository_Factory implements Factory<TrafficSourcesRepository> {
  /**
   * Kept unresolved; get() queries it again each time a repository is built.
   */
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<TrafficSourcesCache> trafficSourcesCacheProvider;

  public TrafficSourcesRepository_Factory(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<TrafficSourcesCache> trafficSourcesCacheProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.trafficSourcesCacheProvider = trafficSourcesCacheProvider;
  }

  @Override
  public TrafficSourcesRepository get() {
    return new TrafficSourcesRepository(
        analyticsClientProvider.get(), authStoreProvider.get(), timeHelperProvider.get(), trafficSourcesCacheProvider.get());
  }

  /**
   * Stores the providers only; resolution waits until get().
   */
  public static TrafficSourcesRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<TrafficSourcesCache> trafficSourcesCacheProvider) {
    return new TrafficSourcesRepository_Factory(analyticsClientProvider, authStoreProvider, timeHelperProvider, trafficSourcesCacheProvider);
  }

  /** Proxies {@link TrafficSourcesRepository#TrafficSourcesRepository} */
  public static TrafficSourcesRepository newInstance(AnalyticsClient analyticsClient, AuthStore authStore, TimeHelper timeHelper, TrafficSourcesCache cache) {
    // Arguments go straight to the constructor in the same order get() uses, with no provider
    // involved.
    return new TrafficSourcesRepository(analyticsClient, authStore, timeHelper, cache);
  }
}
