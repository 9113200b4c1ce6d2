/*
 * Loads the commerce overview for the selected time range, granularity and comparison, and caches
 * it per range in CommerceOverviewCache. pull takes a snapshot of all four selections before the
 * request. On success it stores the result under a key built from start and end and clears the
 * error flag, and on failure it sets the flag. getCached rebuilds the key from the current range,
 * so it returns what the last pull for that range stored.
 */
package com.lorroza.android.analytics.repository

import com.lorroza.android.analytics.business.ComparisonHelper
import com.lorroza.android.analytics.business.GranularityHelper
import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.external.AnalyticsClient
import com.lorroza.android.analytics.model.commerce.CommerceOverview
import com.lorroza.android.analytics.repositoryrelay.CachedData
import com.lorroza.android.analytics.store.AuthStore
import com.lorroza.android.analytics.store.CommerceOverviewCache
import com.lorroza.android.analytics.store.getCacheKey
import com.lorroza.android.analytics.util.ThreadUtils

import io.reactivex.Single

import java.util.concurrent.Callable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommerceOverviewRepository @Inject
constructor(private val analyticsClient: AnalyticsClient,
            private val authStore: AuthStore,
            private val timeHelper: TimeHelper,
            private val cache: CommerceOverviewCache,
            private val granularityHelper: GranularityHelper,
            private val comparisonHelper: ComparisonHelper): Repository<CommerceOverview> {

    override fun pull(): Single<CommerceOverview> {
        // These values are captured before the Single is built, so the request and the cache key
        // agree even if the selection changes while the call is in flight.
        val start = timeHelper.selectedStartLong
        val end = timeHelper.selectedEndLong
        val granularity = granularityHelper.commerceOverviewGranularity
        val comparison = comparisonHelper.commerceOverviewComparison

        return ThreadUtils.createSingle(Callable {
            analyticsClient.getCommerceOverview(authStore.currentAuthId,
                    start, end, granularity, comparison)
        })
                .doOnSuccess {
                    // The key holds only start and end, so results for the same range with another
                    // granularity or comparison share one key.
                    cache.cacheData(getCacheKey(start, end), it)
                    cache.hasError = false
                }
                .doOnError {
                    // Only the flag is set here, and doOnError still passes the error on to the
                    // subscriber.
                    cache.hasError = true
                }
    }

    override fun isCachedDataFresh(): Boolean {
        return cache.isCachedDataFresh
    }

    override fun getCached(): CachedData<CommerceOverview> {
        val start = timeHelper.selectedStartLong
        val end = timeHelper.selectedEndLong
        return CachedData(cache.getCachedData(getCacheKey(start, end)),
                cache.lastCachedTimestamp)
    }

    override fun hasError(): Boolean {
        return cache.hasError
    }
}
