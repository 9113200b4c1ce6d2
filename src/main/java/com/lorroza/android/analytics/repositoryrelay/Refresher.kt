/*
 * Refreshes every analytics data relay in one pass, with the settings relay going first.
 * requestRefresh marks all twelve data relays as loading, pulls settings, and then merges
 * refreshes of only those relays whose dataType the settings' features allow. handleError runs
 * when the settings pull or any merged refresh fails. It falls back to the last cached settings,
 * or marks every data relay as failed when there are none. The loading state is published when
 * requestRefresh is called, before anyone subscribes to the returned Completable.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.business.OverviewOrderHelper
import com.lorroza.android.analytics.model.AnalyticsSettings
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.ApiPermissionException

import io.reactivex.Completable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Refresher @Inject constructor(
        settingsRelay: SettingsRepositoryRelay,
        overviewOrderHelper: OverviewOrderHelper,
        commerceOverviewRepositoryRelay: CommerceOverviewRepositoryRelay,
        trafficOverviewRepositoryRelay: TrafficOverviewRepositoryRelay,
        purchaseFunnelRepositoryRelay: PurchaseFunnelRepositoryRelay,
        popularContentRepositoryRelay: PopularContentRepositoryRelay,
        trafficSourcesRepositoryRelay: TrafficSourcesRepositoryRelay,
        abandonedCartRepositoryRelay: AbandonedCartRepositoryRelay,
        activityLogRepositoryRelay: ActivityLogRepositoryRelay,
        subscribersRepositoryRelay: SubscribersRepositoryRelay,
        filteredPurchaseFunnelRepositoryRelay: FilteredPurchaseFunnelRepositoryRelay,
        geographyOverviewRepositoryRelay: GeographyOverviewRepositoryRelay,
        conversionsRepositoryRelay: ConversionsRepositoryRelay,
        googleSearchRepositoryRelay: GoogleSearchRepositoryRelay) {

    private val settingsRelay: SettingsRepositoryRelay = settingsRelay
    private val overviewOrderHelper: OverviewOrderHelper = overviewOrderHelper

    /**
     * The settings relay is kept out of this list because its result decides which of these relays
     * are refreshed. Every relay here is still marked loading at the start, even if it is then
     * filtered out.
     */
    private val allRelays: List<RepositoryRelay<*>> = listOf(
            commerceOverviewRepositoryRelay,
            trafficOverviewRepositoryRelay,
            purchaseFunnelRepositoryRelay,
            popularContentRepositoryRelay,
            trafficSourcesRepositoryRelay,
            abandonedCartRepositoryRelay,
            activityLogRepositoryRelay,
            subscribersRepositoryRelay,
            filteredPurchaseFunnelRepositoryRelay,
            geographyOverviewRepositoryRelay,
            conversionsRepositoryRelay,
            googleSearchRepositoryRelay
    )

    fun requestRefresh(): Completable {
        LOG.debug("Starting refresh")

        allRelays.forEach { it.publishLoading() }

        // Nothing is pulled until the caller subscribes. Completable.merge fails as soon as one
        // relay refresh fails and disposes the rest, and that error also reaches doOnError below.
        return (settingsRelay.observeRefresh()
                .flatMapCompletable(
                        { settings ->
                            Completable.merge(
                                    filteredRelays(settings).map { it.observeRefresh().toCompletable() }
                            )
                        })
                .doOnError(
                        { throwable ->
                            handleError(throwable)
                        })
                .doOnComplete(
                        {
                            LOG.debug("Settings refreshing ok")
                        })
                )
    }

    private fun filteredRelays(settings: AnalyticsSettings): List<RepositoryRelay<*>> {
        // The feature list is turned into a set once, and each relay's dataType is then checked
        // against that same set.
        val sparseFeaturesSet = overviewOrderHelper.overviewSetFromFeatureList(settings.features)
        return allRelays.filter { overviewOrderHelper.dataTypeAvailableForFeatures(it.dataType, sparseFeaturesSet) }
    }

    private fun handleError(throwable: Throwable) {
        LOG.error("Error refreshing settings", throwable)

        // For an ApiPermissionException nothing more is published here, so the data relays keep
        // whatever state they last received.
        if (throwable !is ApiPermissionException) {
            if (settingsRelay.hasCached()) {
                // The !! holds because hasCached just confirmed that the same repository's cached
                // data is non-null. Each requestRefresh subscribes by itself, so its results reach
                // the relays but not this Completable.
                filteredRelays(settingsRelay.cached.data!!).forEach { it.requestRefresh() }
                LOG.debug("Error refreshing settings, publishing cached")
            } else {
                allRelays.forEach { it.publishFailed() }
                LOG.debug("Error refreshing settings, no cached")
            }
        }
    }

    companion object {
        internal val LOG = Logger(Refresher::class.java)
    }
}
