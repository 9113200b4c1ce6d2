/*
 * Fetches the purchase funnel for the selected time range and caches it under a key built from
 * that range. pull calls the analytics client through ThreadUtils; on success it stores the result
 * under the range key and clears the cache's error flag, and on failure it sets the flag.
 * getCached rebuilds the key from the current selection to read the matching entry with the
 * cache's last timestamp.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel;
import com.lorroza.android.analytics.repositoryrelay.CachedData;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.CacheHelperKt;
import com.lorroza.android.analytics.store.PurchaseFunnelCache;
import com.lorroza.android.analytics.util.ThreadUtils;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PurchaseFunnelRepository implements Repository<PurchaseFunnel> {

  private final AnalyticsClient analyticsClient;
  private final AuthStore authStore;
  private final TimeHelper timeHelper;
  private final PurchaseFunnelCache cache;

  @Inject
  public PurchaseFunnelRepository(AnalyticsClient analyticsClient, AuthStore authStore, TimeHelper timeHelper,
      PurchaseFunnelCache cache) {
    this.analyticsClient = analyticsClient;
    this.authStore = authStore;
    this.timeHelper = timeHelper;
    this.cache = cache;
  }

  @Override
  public Single<PurchaseFunnel> pull() {
    // The range is captured before the request, so the result is cached under the range selected
    // at the time of the call, even if the selection changes before it completes.
    final long start = timeHelper.getSelectedStartLong();
    final long end = timeHelper.getSelectedEndLong();

    return ThreadUtils.<PurchaseFunnel>createSingle(
        () -> analyticsClient.getPurchaseFunnel(authStore.getCurrentAuthId(), "", start, end))
        .doOnSuccess(purchaseFunnel -> {
          cache.cacheData(CacheHelperKt.getCacheKey(start, end), purchaseFunnel);
          cache.setHasError(false);
        }).doOnError(e -> cache.setHasError(true));
  }

  @Override
  public CachedData<PurchaseFunnel> getCached() {
    // Key construction must match pull exactly, or a pulled funnel would never be found here.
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
