/*
 * Connects the commerce-overview repository and the auth-expired relay to the generic
 * RepositoryRelay base, typed to CommerceOverview, which dataType reports as its class; injected
 * as one shared singleton.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.commerce.CommerceOverview
import com.lorroza.android.analytics.repository.CommerceOverviewRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommerceOverviewRepositoryRelay @Inject
constructor(repository: CommerceOverviewRepository, authExpiredRelay: AuthExpiredRelay) :
        RepositoryRelay<CommerceOverview>(repository, authExpiredRelay) {

    override val dataType: Class<CommerceOverview>
        get() = CommerceOverview::class.java
}
