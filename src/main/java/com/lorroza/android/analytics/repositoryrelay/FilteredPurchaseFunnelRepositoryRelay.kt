/*
 * Connects the filtered purchase-funnel repository to the generic RepositoryRelay base; it reports
 * the same PurchaseFunnel type as PurchaseFunnelRepositoryRelay but is a separate singleton fed by
 * its own repository.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel
import com.lorroza.android.analytics.repository.FilteredPurchaseFunnelRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FilteredPurchaseFunnelRepositoryRelay @Inject
constructor(
        repository: FilteredPurchaseFunnelRepository,
        authExpiredRelay: AuthExpiredRelay)
    : RepositoryRelay<PurchaseFunnel>(repository, authExpiredRelay) {

    override val dataType: Class<PurchaseFunnel>
        get() = PurchaseFunnel::class.java
}
