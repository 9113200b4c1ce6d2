/*
 * Loads the subscribers overview for the selected time range from the analytics client and caches
 * it per range. pull reads the range, granularity and comparison from the helpers. A success then
 * stores the result under that range's key and clears the error flag, while a failure sets the
 * flag. getCached rebuilds the key from the current selection to read the matching entry.
 */
package com.lorroza.android.analytics.repository

import com.lorroza.android.analytics.business.ComparisonHelper
import com.lorroza.android.analytics.business.GranularityHelper
import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.external.AnalyticsClient
import com.lorroza.android.analytics.model.subscribers.SubscribersOverview
import com.lorroza.android.analytics.repositoryrelay.CachedData
import com.lorroza.android.analytics.store.AuthStore
import com.lorroza.android.analytics.store.SubscribersCache
import com.lorroza.android.analytics.store.getCacheKey
import com.lorroza.android.analytics.util.ThreadUtils

import io.reactivex.Single

import java.util.concurrent.Callable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubscribersRepository @Inject constructor(internal val analyticsClient: AnalyticsClient,
                                               internal val authStore: AuthStore,
                                               private val timeHelper: TimeHelper,
                                               private val cache: SubscribersCache,
                                               private val granularityHelper: GranularityHelper,
                                               private val comparisonHelper: ComparisonHelper) : Repository<SubscribersOverview> {

    override fun pull(): Single<SubscribersOverview> {
        // Read once per call and captured by the closures below, so the request and the cache key
        // use the same range even if the selection changes before the request completes.
        val startTime = timeHelper.selectedStartLong
        val endTime = timeHelper.selectedEndLong
        val granularity = granularityHelper.subscribersOverviewGranularity
        val comparison = comparisonHelper.subscribersOverviewComparison

        return ThreadUtils.createSingle(Callable {
            // Unlike the values above, currentAuthId is read only when the Callable runs.
            analyticsClient.getSubscribers(authStore.currentAuthId, startTime, endTime, granularity, comparison)
        })
                .doOnSuccess {
                    cache.cacheData(getCacheKey(startTime, endTime), it)
                    cache.hasError = false
                }
                .doOnError {
                    cache.hasError = true
                }
    }

    override fun getCached(): CachedData<SubscribersOverview> {
        val startTime = timeHelper.selectedStartLong
        val endTime = timeHelper.selectedEndLong
        // The timestamp is read from the cache as a whole rather than from the entry for this key.
        return CachedData(cache.getCachedData(getCacheKey(startTime, endTime)), cache.getLastCachedTimestamp())
    }

    override fun isCachedDataFresh(): Boolean {
        return cache.isCachedDataFresh()
    }

    override fun hasError(): Boolean {
        return cache.hasError
    }
}
