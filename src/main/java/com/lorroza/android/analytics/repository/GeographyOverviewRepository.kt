/*
 * Fetches geography analytics for the currently selected time range, wrapping each blocking
 * AnalyticsClient call in a Single built by ThreadUtils. The whole-range fetch writes its result
 * to GeographyOverviewCache under a key built from start and end, and it records success or
 * failure in the cache's error flag. The country and region drill-downs go straight to the client
 * and neither read nor write the cache. Cache reads rebuild the key from the selection current at
 * read time, so an entry is found only while the same range stays selected.
 */
package com.lorroza.android.analytics.repository

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.external.AnalyticsClient
import com.lorroza.android.analytics.model.geography.GeographyOverview
import com.lorroza.android.analytics.repositoryrelay.CachedData
import com.lorroza.android.analytics.store.AuthStore
import com.lorroza.android.analytics.store.GeographyOverviewCache
import com.lorroza.android.analytics.store.getCacheKey
import com.lorroza.android.analytics.util.ThreadUtils
import io.reactivex.Single
import java.util.concurrent.Callable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GeographyOverviewRepository @Inject constructor(
  private val analyticsClient: AnalyticsClient,
  private val authStore: AuthStore,
  private val timeHelper: TimeHelper,
  private val cache: GeographyOverviewCache
) : Repository<GeographyOverview> {

  override fun pull(): Single<GeographyOverview> {
    // Start and end are read once, when pull() is called, so the request and the cache key written
    // on success describe the same range even if the selection changes before the Single
    // completes.
    val selectedStart = timeHelper.selectedStartLong
    val selectedEnd = timeHelper.selectedEndLong
    return ThreadUtils.createSingle(Callable {
      // The auth id, unlike the range, is read inside the Callable, so it reflects the store at
      // subscription time.
      analyticsClient.getGeographyOverview(authStore.currentAuthId, selectedStart, selectedEnd)
    })
        .doOnSuccess {
          cache.cacheData(getCacheKey(selectedStart, selectedEnd), it)
          // Clearing the flag after storing means hasError() reports only the outcome of the most
          // recent pull.
          cache.hasError = false
        }
        .doOnError {
          cache.hasError = true
        }
  }

  fun pullForCountry(countryCode: String): Single<GeographyOverview> {
    val selectedStart = timeHelper.selectedStartLong
    val selectedEnd = timeHelper.selectedEndLong
    return ThreadUtils.createSingle(Callable {
      analyticsClient.getGeographyOverviewForCountry(authStore.currentAuthId, selectedStart, selectedEnd, countryCode)
    })
  }

  fun pullForRegion(countryCode: String, regionCode: String): Single<GeographyOverview> {
    val selectedStart = timeHelper.selectedStartLong
    val selectedEnd = timeHelper.selectedEndLong
    return ThreadUtils.createSingle(Callable {
      analyticsClient.getGeographyOverviewForRegion(authStore.currentAuthId, selectedStart, selectedEnd, countryCode, regionCode)
    })
  }

  override fun getCached(): CachedData<GeographyOverview> {
    val selectedStart = timeHelper.selectedStartLong
    val selectedEnd = timeHelper.selectedEndLong
    // The value is looked up by the current range's key, but the timestamp is the cache-wide
    // lastCachedTimestamp, not one tied to that key.
    return CachedData(cache.getCachedData(getCacheKey(selectedStart, selectedEnd)),
        cache.lastCachedTimestamp)
  }

  override fun isCachedDataFresh(): Boolean =
    cache.isCachedDataFresh

  override fun hasError(): Boolean = cache.hasError
}
