/*
 * Fetches the anomaly report for the selected anomaly timestamp and keeps it in
 * AnomalyReportCache, which also holds the freshness and error flags read back by the other
 * methods. pull records success or failure in that cache, and getCached looks the report up again
 * by the timestamp, so it finds data only after a successful pull for that timestamp.
 */
package com.lorroza.android.analytics.repository

import com.lorroza.android.analytics.external.AnalyticsClient
import com.lorroza.android.analytics.model.traffic.AnomalyReport
import com.lorroza.android.analytics.repositoryrelay.CachedData
import com.lorroza.android.analytics.store.AnomalyReportCache
import com.lorroza.android.analytics.store.AuthStore
import com.lorroza.android.analytics.util.ThreadUtils

import io.reactivex.Single

import java.util.concurrent.Callable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnomalyReportRepository @Inject
constructor(private val analyticsClient: AnalyticsClient,
            private val authStore: AuthStore,
            private val cache: AnomalyReportCache): Repository<AnomalyReport> {

    override fun pull(): Single<AnomalyReport> {
        // The timestamp is read once here, so the request and the cache key use the same value
        // even if the selection changes before the response arrives.
        val date = cache.selectedAnomalyTimeStamp
        return ThreadUtils.createSingle(Callable { analyticsClient.getAnomalyDetails(authStore.currentAuthId, date) })
                .doOnSuccess {
                    cache.clear() // Only the latest successful response is kept
                    cache.cacheData(date.toString(), it)
                    cache.hasError = false
                }
                .doOnError {
                    cache.hasError = true
                }

    }

    override fun getCached(): CachedData<AnomalyReport> {
        // The key is the timestamp selected at call time, as text, so it matches only if it equals
        // the timestamp used by the last successful pull.
        return CachedData(cache.getCachedData(cache.selectedAnomalyTimeStamp.toString()),
                cache.lastCachedTimestamp)
    }

    override fun isCachedDataFresh(): Boolean {
        return cache.isCachedDataFresh
    }

    override fun hasError(): Boolean {
        return cache.hasError
    }
}
