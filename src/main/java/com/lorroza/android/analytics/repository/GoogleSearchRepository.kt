/*
 * Fetches Google search analytics for the selected time range, with the same pull-then-cache flow
 * used for other reports. Each pull reads the range once and runs the blocking client call inside
 * a ThreadUtils Single. Success stores the result under that range's key and clears the cache's
 * error flag, while failure sets it. getCached looks up the entry for whatever range is selected
 * when it is called.
 */
package com.lorroza.android.analytics.repository

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.external.AnalyticsClient
import com.lorroza.android.analytics.model.googlesearch.GoogleSearch
import com.lorroza.android.analytics.repositoryrelay.CachedData
import com.lorroza.android.analytics.store.AuthStore
import com.lorroza.android.analytics.store.GoogleSearchCache
import com.lorroza.android.analytics.store.getCacheKey
import com.lorroza.android.analytics.util.ThreadUtils
import io.reactivex.Single
import java.util.concurrent.Callable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GoogleSearchRepository @Inject constructor(
  private val analyticsClient: AnalyticsClient,
  private val authStore: AuthStore,
  private val timeHelper: TimeHelper,
  private val cache: GoogleSearchCache
) : Repository<GoogleSearch> {
  override fun pull(): Single<GoogleSearch> {
    // Captured before the Single is built, so a selection change during the request cannot make
    // the result land under a different key.
    val selectedStart = timeHelper.selectedStartLong
    val selectedEnd = timeHelper.selectedEndLong
    return ThreadUtils.createSingle(Callable {
      analyticsClient.getGoogleSearch(authStore.currentAuthId, selectedStart, selectedEnd)
    })
        .doOnSuccess {
          cache.cacheData(getCacheKey(selectedStart, selectedEnd), it)
          cache.hasError = false
        }
        .doOnError {
          cache.hasError = true
        }
  }

  /**
   * Returns a null value when nothing was pulled for the currently selected range.
   */
  override fun getCached(): CachedData<GoogleSearch> {
    val selectedStart = timeHelper.selectedStartLong
    val selectedEnd = timeHelper.selectedEndLong
    return CachedData(cache.getCachedData(getCacheKey(selectedStart, selectedEnd)),
        cache.lastCachedTimestamp)
  }

  override fun isCachedDataFresh(): Boolean =
    cache.isCachedDataFresh

  override fun hasError() = cache.hasError
}
