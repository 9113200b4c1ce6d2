/*
 * Connects the abandoned-cart repository and the auth-expired relay to the generic RepositoryRelay
 * base, typed to AbandonedCart, which dataType reports as its class; injected as one shared
 * singleton.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.abandonedcart.AbandonedCart
import com.lorroza.android.analytics.repository.AbandonedCartRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AbandonedCartRepositoryRelay @Inject
constructor(
        repository: AbandonedCartRepository,
        authExpiredRelay: AuthExpiredRelay)
    : RepositoryRelay<AbandonedCart>(repository, authExpiredRelay) {

    override val dataType: Class<AbandonedCart>
        get() = AbandonedCart::class.java
}
