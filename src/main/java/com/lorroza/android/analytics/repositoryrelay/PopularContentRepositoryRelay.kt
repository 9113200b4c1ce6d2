/*
 * Connects the popular-content repository and the auth-expired relay to the generic
 * RepositoryRelay base, typed to PopularContent, which dataType reports as its class; injected as
 * one shared singleton.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.popularcontent.PopularContent
import com.lorroza.android.analytics.repository.PopularContentRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PopularContentRepositoryRelay @Inject
constructor(
        repository: PopularContentRepository,
        authExpiredRelay: AuthExpiredRelay)
    : RepositoryRelay<PopularContent>(repository, authExpiredRelay) {

    override val dataType: Class<PopularContent>
        get() = PopularContent::class.java
}
