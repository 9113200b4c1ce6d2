/*
 * Fetches conversions for the selected time range and caches each result in ConversionsCache under
 * a key derived from that range. pull records success or failure on the cache. getCached and the
 * freshness and error queries read that same cache, so their answers follow the pulls that have
 * finished.
 */
package com.lorroza.android.analytics.repository

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.external.AnalyticsClient
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.repositoryrelay.CachedData
import com.lorroza.android.analytics.store.AuthStore
import com.lorroza.android.analytics.store.ConversionsCache
import com.lorroza.android.analytics.store.getCacheKey
import com.lorroza.android.analytics.util.ThreadUtils

import io.reactivex.Single

import java.util.concurrent.Callable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConversionsRepository @Inject
constructor(private val analyticsClient: AnalyticsClient,
            private val authStore: AuthStore,
            private val timeHelper: TimeHelper,
            private val cache: ConversionsCache): Repository<Conversions> {

    override fun pull(): Single<Conversions> {
        // The range is captured before the request, so a successful result is cached under the
        // range it was fetched for.
        val start = timeHelper.selectedStartLong
        val end = timeHelper.selectedEndLong
        return ThreadUtils.createSingle(Callable { analyticsClient.getConversions(authStore.currentAuthId, start, end) }).doOnSuccess {
            cache.cacheData(getCacheKey(start, end), it)
            cache.hasError = false
        }
                .doOnError {
                    cache.hasError = true
                }
    }

    override fun getCached(): CachedData<Conversions> {
        val start = timeHelper.selectedStartLong
        val end = timeHelper.selectedEndLong
        return CachedData(cache.getCachedData(getCacheKey(start, end)), cache.lastCachedTimestamp)
    }

    override fun isCachedDataFresh(): Boolean {
        return cache.isCachedDataFresh
    }

    override fun hasError(): Boolean {
        return cache.hasError
    }
}
