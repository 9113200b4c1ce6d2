/*
 * Connects the conversions repository and the auth-expired relay to the generic RepositoryRelay
 * base, typed to Conversions, which dataType reports; injected as one shared singleton.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.repository.ConversionsRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConversionsRepositoryRelay @Inject
constructor(repository: ConversionsRepository, authExpiredRelay: AuthExpiredRelay) : RepositoryRelay<Conversions>(repository, authExpiredRelay) {

    override val dataType: Class<Conversions>
        get() = Conversions::class.java
}
