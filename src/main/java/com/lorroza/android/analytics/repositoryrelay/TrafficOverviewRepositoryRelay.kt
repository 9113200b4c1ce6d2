/*
 * Publishes traffic overview data through the shared RepositoryRelay loading, caching and error
 * logic as a singleton.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.repository.TrafficOverviewRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrafficOverviewRepositoryRelay @Inject constructor(repository: TrafficOverviewRepository, authExpiredRelay: AuthExpiredRelay)
    : RepositoryRelay<TrafficOverview>(repository, authExpiredRelay) {

    /**
     * Refresher checks this type against the enabled features before refreshing the traffic
     * overview.
     */
    override val dataType: Class<TrafficOverview>
        get() = TrafficOverview::class.java
}
