/*
 * Connects the anomaly-report repository and the auth-expired relay to the generic RepositoryRelay
 * base, typed to AnomalyReport, which dataType reports; injected as one shared singleton.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.traffic.AnomalyReport
import com.lorroza.android.analytics.repository.AnomalyReportRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnomalyReportRepositoryRelay @Inject
constructor(repository: AnomalyReportRepository, authExpiredRelay: AuthExpiredRelay) :
        RepositoryRelay<AnomalyReport>(repository, authExpiredRelay) {

    override val dataType: Class<AnomalyReport>
        get() = AnomalyReport::class.java
}
