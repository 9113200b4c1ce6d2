/*
 * Fetches the sites available under the ADMIN and REPORTING roles through authenticationClient,
 * wraps the result in a Sites model and stores it in SitesCache along with an error flag. pull is
 * the only method here that writes to the cache; the others only read it, so they reflect what the
 * latest finished pull left behind.
 */
package com.lorroza.android.analytics.repository

import com.lorroza.android.analytics.model.Sites
import com.lorroza.android.analytics.repositoryrelay.CachedData
import com.lorroza.android.analytics.store.SitesCache
import com.lorroza.android.analytics.util.ThreadUtils
import com.lorroza.android.squarespaceapi.AuthenticationClient
import com.lorroza.android.squarespaceapi.model.WebsiteRole

import io.reactivex.Single

import java.util.concurrent.Callable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SitesRepository @Inject constructor(private val authenticationClient: AuthenticationClient, private val cache: SitesCache) : Repository<Sites> {

    private val ROLES = listOf(WebsiteRole.ADMIN, WebsiteRole.REPORTING)

    override fun pull(): Single<Sites> {
        return ThreadUtils.createSingle(Callable { authenticationClient.getSitesForRoles(ROLES, true) })
                .map { Sites(it) }
                .doOnSuccess {
                    cache.cacheData(it)
                    // Clears a flag left by an earlier failed pull, after the new data has been
                    // stored.
                    cache.hasError = false
                }
                .doOnError {
                    cache.hasError = true
                }
    }

    override fun getCached(): CachedData<Sites> {
        return CachedData(cache.getCachedData(), cache.getLastCachedTimestamp())
    }

    override fun isCachedDataFresh(): Boolean {
        return cache.isCachedDataFresh()
    }

    override fun hasError(): Boolean {
        return cache.hasError
    }
}
