/*
 * Supplies ActivityLogRepository instances to Dagger from providers for the analytics client, auth
 * store and activity-log cache, and resolves them only when get is called.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.store.ActivityLogCache;
import com.lorroza.android.analytics.store.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLogRepository_Factory implements Factory<ActivityLogRepository> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<ActivityLogCache> activityLogCacheProvider;

  public ActivityLogRepository_Factory(Provider<AnalyticsClient> analyticsClientProvider,
      Provider<AuthStore> authStoreProvider,
      Provider<ActivityLogCache> activityLogCacheProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.activityLogCacheProvider = activityLogCacheProvider;
  }

  @Override
  public ActivityLogRepository get() {
    // No instance is kept here, so each call resolves all three providers and returns a new
    // repository, with the arguments in constructor order.
    return new ActivityLogRepository(analyticsClientProvider.get(), authStoreProvider.get(), activityLogCacheProvider.get());
  }

  public static ActivityLogRepository_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider, Provider<AuthStore> authStoreProvider,
      Provider<ActivityLogCache> activityLogCacheProvider) {
    // Stores the providers without calling them.
    return new ActivityLogRepository_Factory(analyticsClientProvider, authStoreProvider, activityLogCacheProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the three dependencies.
   */
  public static ActivityLogRepository newInstance(AnalyticsClient analyticsClient,
      AuthStore authStore, ActivityLogCache cache) {
    return new ActivityLogRepository(analyticsClient, authStore, cache);
  }
}
