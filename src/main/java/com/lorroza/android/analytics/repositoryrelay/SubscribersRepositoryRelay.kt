/*
 * Publishes subscriber overview data through the shared RepositoryRelay logic. Refresher refreshes
 * this relay alongside the other overviews.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.subscribers.SubscribersOverview
import com.lorroza.android.analytics.repository.SubscribersRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubscribersRepositoryRelay @Inject constructor(repository: SubscribersRepository, authExpiredRelay: AuthExpiredRelay)
    : RepositoryRelay<SubscribersOverview>(repository, authExpiredRelay) {

    /**
     * Refresher checks this type against the settings' features to decide whether to refresh
     * subscribers at all.
     */
    override val dataType: Class<SubscribersOverview>
        get() = SubscribersOverview::class.java
}
