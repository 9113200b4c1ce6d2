/*
 * Connects the activity-log repository to the generic RepositoryRelay base and adds paging.
 * requestNextPage asks the repository for its next page and pushes either the page or the error
 * into the inherited relay as a LoadingState, so subscribers get pages and failures on one stream.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.activitylog.ActivityLog
import com.lorroza.android.analytics.repository.ActivityLogRepository
import com.lorroza.android.commons.util.Logger

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActivityLogRepositoryRelay @Inject
constructor(
        repository: ActivityLogRepository,
        authExpiredRelay: AuthExpiredRelay
) : RepositoryRelay<ActivityLog>(repository, authExpiredRelay) {

    override val dataType: Class<ActivityLog>
        get() = ActivityLog::class.java

    fun requestNextPage() {
        // The cast cannot fail, since the constructor only accepts an ActivityLogRepository.
        val repository = super.repository
        (repository as ActivityLogRepository).pullNextPage().subscribe(
                { result ->
                    relay.accept(LoadingState(dataModel = result))
                },
                { throwable ->
                    LOG.error("Error pulling next page", throwable)
                    // Only the throwable is set, so isFailed is true and dataModel stays null.
                    relay.accept(LoadingState(throwable = throwable))
                }
        )
    }

    companion object {
        private val LOG = Logger(ActivityLogRepositoryRelay::class.java)
    }

}
