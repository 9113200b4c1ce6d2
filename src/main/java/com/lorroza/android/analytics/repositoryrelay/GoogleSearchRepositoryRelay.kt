/*
 * Connects the Google search repository and the auth-expired relay to the generic RepositoryRelay
 * base, typed to GoogleSearch, which dataType reports; injected as one shared singleton.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.googlesearch.GoogleSearch
import com.lorroza.android.analytics.repository.GoogleSearchRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GoogleSearchRepositoryRelay @Inject
constructor(repository: GoogleSearchRepository, authExpiredRelay: AuthExpiredRelay) : RepositoryRelay<GoogleSearch>(repository, authExpiredRelay) {

    override val dataType: Class<GoogleSearch>
        get() = GoogleSearch::class.java
}
