/*
 * Fetches the traffic overview for the range chosen in timeHelper and keeps cached results per
 * range in TrafficOverviewCache. pull gathers range, granularity and comparison up front and
 * passes them with the current auth id to the analytics client. When the request finishes, it
 * either stores the result and clears the error flag or sets that flag. The other methods only
 * read the cache, so they show what the latest finished pull left there.
 */
package com.lorroza.android.analytics.repository

import com.lorroza.android.analytics.business.ComparisonHelper
import com.lorroza.android.analytics.business.GranularityHelper
import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.external.AnalyticsClient
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.repositoryrelay.CachedData
import com.lorroza.android.analytics.store.AuthStore
import com.lorroza.android.analytics.store.TrafficOverviewCache
import com.lorroza.android.analytics.store.getCacheKey
import com.lorroza.android.analytics.util.ThreadUtils

import io.reactivex.Single

import java.util.concurrent.Callable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrafficOverviewRepository @Inject constructor(internal val analyticsClient: AnalyticsClient,
                                                   internal val authStore: AuthStore,
                                                   private val timeHelper: TimeHelper,
                                                   private val cache: TrafficOverviewCache,
                                                   private val granularityHelper: GranularityHelper,
                                                   private val comparisonHelper: ComparisonHelper) : Repository<TrafficOverview> {

    override fun pull(): Single<TrafficOverview> {
        // Held in locals so the key used in doOnSuccess matches the range sent in the request,
        // even if a different range is selected while the request is in flight.
        val startTime = timeHelper.selectedStartLong
        val endTime = timeHelper.selectedEndLong
        val granularity = granularityHelper.trafficOverviewGranularity
        val comparison = comparisonHelper.trafficOverviewComparison
        return ThreadUtils.createSingle(Callable {
            analyticsClient.getTrafficOverview(authStore.currentAuthId, startTime, endTime, granularity, comparison)
        })
                .doOnSuccess {
                    cache.cacheData(getCacheKey(startTime, endTime), it)
                    cache.hasError = false
                }
                .doOnError {
                    cache.hasError = true
                }
    }

    override fun getCached(): CachedData<TrafficOverview> {
        // Follows the range selected now, not the range of the last pull.
        val startTime = timeHelper.selectedStartLong
        val endTime = timeHelper.selectedEndLong
        return CachedData(cache.getCachedData(getCacheKey(startTime, endTime)), cache.getLastCachedTimestamp())
    }

    override fun isCachedDataFresh(): Boolean {
        return cache.isCachedDataFresh()
    }

    override fun hasError(): Boolean {
        return cache.hasError
    }
}
