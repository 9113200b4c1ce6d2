/*
 * Fetches abandoned-cart data for the range selected in TimeHelper, using the current auth id, and
 * stores it in AbandonedCartCache under a key built from that range's start and end. pull is the
 * only method that writes: it caches the data and sets or clears the error flag, and the other
 * methods read that shared cache. getCached rebuilds the key at its own call time, so it finds
 * pulled data only while the same range stays selected.
 */
package com.lorroza.android.analytics.repository;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.model.abandonedcart.AbandonedCart;
import com.lorroza.android.analytics.repositoryrelay.CachedData;
import com.lorroza.android.analytics.store.AbandonedCartCache;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.CacheHelperKt;
import com.lorroza.android.analytics.util.ThreadUtils;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AbandonedCartRepository implements Repository<AbandonedCart> {

    private final AnalyticsClient analyticsClient;
    private final AuthStore authStore;
    private final AbandonedCartCache cache;
    private final TimeHelper timeHelper;

    @Inject
    public AbandonedCartRepository(AnalyticsClient analyticsClient,
                                   AuthStore authStore,
                                   TimeHelper timeHelper, AbandonedCartCache cache) {
        this.analyticsClient = analyticsClient;
        this.authStore = authStore;
        this.timeHelper = timeHelper;
        this.cache = cache;
    }

    @Override
    public Single<AbandonedCart> pull() {
         // The range is read once, when pull is called, so the request and the cache key use the
         // same start and end even if the selection changes before the lambda runs.
         final long startLong = timeHelper.getSelectedStartLong();
         final long endLong = timeHelper.getSelectedEndLong();

         return ThreadUtils.createSingle(
                 () -> analyticsClient.getAbandonedCart(authStore.getCurrentAuthId(), startLong, endLong))
                         .doOnSuccess(abandonedCart -> {
                     // The data is stored before the error flag is cleared. On failure only the
                     // flag is set, and the error still reaches the subscriber.
                     cache.cacheData(CacheHelperKt.getCacheKey(startLong, endLong), abandonedCart);
                     cache.setHasError(false);
                 })
                         .doOnError(throwable -> cache.setHasError(true));
   }

    @Override
    public CachedData<AbandonedCart> getCached() {
       final long startLong = timeHelper.getSelectedStartLong();
       final long endLong = timeHelper.getSelectedEndLong();

        // The timestamp comes from the cache as a whole, not from the entry for this key.
        return new CachedData<>(cache.getCachedData(CacheHelperKt.getCacheKey(startLong, endLong)), cache.getLastCachedTimestamp());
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
