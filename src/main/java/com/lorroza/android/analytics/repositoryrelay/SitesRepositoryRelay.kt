/*
 * Gives the Sites repository the shared RepositoryRelay loading, caching and error publishing as a
 * single injected instance.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.Sites
import com.lorroza.android.analytics.repository.SitesRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SitesRepositoryRelay @Inject constructor(repository: SitesRepository, authExpiredRelay: AuthExpiredRelay)
    : RepositoryRelay<Sites>(repository, authExpiredRelay) {

    /**
     * Sites is not among the relays that Refresher refreshes.
     */
    override val dataType: Class<Sites>
        get() = Sites::class.java
}
