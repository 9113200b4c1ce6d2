/*
 * Fetches the current account's analytics settings and keeps them under a single fixed cache key.
 * pull runs the client call through ThreadUtils and caches a successful result, clearing the error
 * flag, or sets the flag on failure. getCached returns that entry with the cache's last timestamp.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.model.AnalyticsSettings;
import com.lorroza.android.analytics.repositoryrelay.CachedData;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.SettingsCache;
import com.lorroza.android.analytics.util.ThreadUtils;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SettingsRepository implements Repository<AnalyticsSettings> {

  /**
   * Settings do not depend on the selected time range, so one fixed key is used and each
   * successful pull replaces the previous entry.
   */
  private static final String KEY = "settings";

  private final AnalyticsClient analyticsClient;
  private final AuthStore authStore;
  private final SettingsCache cache;

  @Inject
  public SettingsRepository(AnalyticsClient analyticsClient, AuthStore authStore, SettingsCache cache) {
    this.analyticsClient = analyticsClient;
    this.authStore = authStore;
    this.cache = cache;
  }

  @Override
  public Single<AnalyticsSettings> pull() {
    return ThreadUtils.<AnalyticsSettings>createSingle(
        () -> analyticsClient.getSettings(authStore.getCurrentAuthId()))
        .doOnSuccess(settings -> {
          cache.cacheData(KEY, settings);
          cache.setHasError(false);
        }).doOnError(e -> cache.setHasError(true));
  }

  @Override
  public CachedData<AnalyticsSettings> getCached() {
    return new CachedData<>(
        cache.getCachedData(KEY),
        cache.getLastCachedTimestamp()
    );
  }

  @Override
  public boolean isCachedDataFresh() {
    return cache.isCachedDataFresh();
  }

  @Override
  public boolean hasError() {
    return cache.getHasError();
  }
}
