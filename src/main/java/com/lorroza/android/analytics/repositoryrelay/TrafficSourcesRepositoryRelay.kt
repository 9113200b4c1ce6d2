/*
 * Publishes traffic source data through the shared RepositoryRelay loading, caching and error
 * logic as a singleton.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.trafficsources.TrafficSources
import com.lorroza.android.analytics.repository.TrafficSourcesRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrafficSourcesRepositoryRelay @Inject constructor(repository: TrafficSourcesRepository, authExpiredRelay: AuthExpiredRelay)
    : RepositoryRelay<TrafficSources>(repository, authExpiredRelay) {

    /**
     * Refresher skips this relay when the features in the settings make this type unavailable.
     */
    override val dataType: Class<TrafficSources>
        get() = TrafficSources::class.java
}
