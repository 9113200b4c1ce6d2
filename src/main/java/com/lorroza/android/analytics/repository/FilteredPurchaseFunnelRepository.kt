/*
 * Fetches the purchase funnel narrowed to one product over the selected time range. pullForProduct
 * sends the bare request and touches no cache. pull reads the selected product from
 * FilteredPurchaseFunnelCache, fetches its funnel and stores the result there by range key.
 * getCached uses the filtered cache when a product is selected and PurchaseFunnelCache otherwise,
 * while the freshness and error queries read PurchaseFunnelCache.
 */
package com.lorroza.android.analytics.repository

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.external.AnalyticsClient
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel
import com.lorroza.android.analytics.repositoryrelay.CachedData
import com.lorroza.android.analytics.store.AuthStore
import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache
import com.lorroza.android.analytics.store.PurchaseFunnelCache
import com.lorroza.android.analytics.store.getCacheKey
import com.lorroza.android.analytics.util.ThreadUtils

import io.reactivex.Single

import java.util.concurrent.Callable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FilteredPurchaseFunnelRepository @Inject
constructor(private val analyticsClient: AnalyticsClient,
            private val authStore: AuthStore,
            private val timeHelper: TimeHelper,
            private val cache: PurchaseFunnelCache,
            private val filteredPurchaseFunnelCache: FilteredPurchaseFunnelCache): Repository<PurchaseFunnel> {


    fun pullForProduct(productId: String): Single<PurchaseFunnel> {
        // Start and end are read inside the Callable, so they are the values in effect when the
        // request runs, not when this method is called.
        return ThreadUtils.createSingle(Callable {analyticsClient.getPurchaseFunnel(authStore.currentAuthId,
                productId,
                timeHelper.selectedStartLong,
                timeHelper.selectedEndLong)})
    }

    override fun pull(): Single<PurchaseFunnel> {
        val start = timeHelper.selectedStartLong
        val end = timeHelper.selectedEndLong
        val productId = filteredPurchaseFunnelCache.selectedProductId

        // A null product id is sent as an empty string. The cache key is built only from the range
        // captured above and leaves out the product id, so funnels for different products over one
        // range share a key.
        return pullForProduct(productId ?: "").doOnSuccess {
            filteredPurchaseFunnelCache.cacheData(getCacheKey(start, end), it)
            filteredPurchaseFunnelCache.hasError = false
        }
                .doOnError {
                    filteredPurchaseFunnelCache.hasError = true
                }
    }

    override fun isCachedDataFresh(): Boolean {
        return cache.isCachedDataFresh
    }

    override fun getCached(): CachedData<PurchaseFunnel> {
        val start = timeHelper.selectedStartLong
        val end = timeHelper.selectedEndLong
        val filteredCacheKey= getCacheKey(start, end)

        // Null and empty ids both fall through to the unfiltered cache, and both branches look up
        // the same range key.
        if (!filteredPurchaseFunnelCache.selectedProductId.isNullOrEmpty()) {
            return CachedData(filteredPurchaseFunnelCache.getCachedData(filteredCacheKey),
                    filteredPurchaseFunnelCache.lastCachedTimestamp)
        } else {
            return CachedData(cache.getCachedData(filteredCacheKey), cache.lastCachedTimestamp)
        }
    }

    override fun hasError(): Boolean {
        return cache.hasError
    }
}
