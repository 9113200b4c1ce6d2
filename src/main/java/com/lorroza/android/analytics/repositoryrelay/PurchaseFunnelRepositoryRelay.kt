/*
 * Connects the unfiltered purchase-funnel repository to the generic RepositoryRelay base; it
 * reports the same PurchaseFunnel type as FilteredPurchaseFunnelRepositoryRelay but is a separate
 * singleton.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel
import com.lorroza.android.analytics.repository.PurchaseFunnelRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PurchaseFunnelRepositoryRelay @Inject
constructor(
        repository: PurchaseFunnelRepository,
        authExpiredRelay: AuthExpiredRelay)
    : RepositoryRelay<PurchaseFunnel>(repository, authExpiredRelay) {

    override val dataType: Class<PurchaseFunnel>
        get() = PurchaseFunnel::class.java
}
