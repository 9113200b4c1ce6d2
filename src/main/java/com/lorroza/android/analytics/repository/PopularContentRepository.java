/*
 * Fetches popular-content analytics for the selected time range and caches them under a key
 * derived from that range. pull runs the client call through ThreadUtils; on success it stores the
 * result under the range key and clears the cache's error flag, and on failure it sets the flag.
 * getCached rebuilds the key from the current selection to read that entry back with the last
 * cached timestamp.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.model.popularcontent.PopularContent;
import com.lorroza.android.analytics.repositoryrelay.CachedData;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.CacheHelperKt;
import com.lorroza.android.analytics.store.PopularContentCache;
import com.lorroza.android.analytics.util.ThreadUtils;
import com.lorroza.android.commons.util.Logger;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PopularContentRepository implements Repository<PopularContent> {

  private static final Logger LOG = new Logger(PopularContentRepository.class);

  private final AnalyticsClient analyticsClient;
  private final AuthStore authStore;
  private final PopularContentCache cache;
  private final TimeHelper timeHelper;

  @Inject
  public PopularContentRepository(AnalyticsClient analyticsClient, AuthStore authStore, PopularContentCache cache,
      TimeHelper timeHelper) {
    this.analyticsClient = analyticsClient;
    this.authStore = authStore;
    this.cache = cache;
    this.timeHelper = timeHelper;
  }

  @Override
  public Single<PopularContent> pull() {
    // The range is read once, before the request, so the result is stored under the range selected
    // when pull was called, even if the selection changes meanwhile.
    final long start = timeHelper.getSelectedStartLong();
    final long end = timeHelper.getSelectedEndLong();

    return ThreadUtils.<PopularContent>createSingle(
        () -> analyticsClient.getPopularContent(authStore.getCurrentAuthId(), start, end))
        .doOnSuccess(content -> {
          cache.cacheData(CacheHelperKt.getCacheKey(start, end), content);
          cache.setHasError(false);
        }).doOnError(e -> cache.setHasError(true));
  }

  @Override
  public CachedData<PopularContent> getCached() {
    // Builds the key exactly as pull does; the two must stay in step, or entries written by pull
    // are never found here.
    long start = timeHelper.getSelectedStartLong();
    long end = timeHelper.getSelectedEndLong();

    return new CachedData<>(
        cache.getCachedData(CacheHelperKt.getCacheKey(start, end)),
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
