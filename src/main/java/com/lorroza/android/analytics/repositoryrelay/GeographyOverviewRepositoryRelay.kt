/*
 * Connects the geography-overview repository and the auth-expired relay to the generic
 * RepositoryRelay base, typed to GeographyOverview, which dataType reports as its class; injected
 * as one shared singleton.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.geography.GeographyOverview
import com.lorroza.android.analytics.repository.GeographyOverviewRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GeographyOverviewRepositoryRelay @Inject
constructor(
        repository: GeographyOverviewRepository,
        authExpiredRelay: AuthExpiredRelay)
    : RepositoryRelay<GeographyOverview>(repository, authExpiredRelay) {

    override val dataType: Class<GeographyOverview>
        get() = GeographyOverview::class.java
}
