/*
 * Puts the app into a logged-out state in one call. It clears the auth, user, selection and
 * site-config stores and the data caches, unregisters the current site from push, refreshes
 * tracker metadata, drops the client's secure tokens and notifies app management. Order matters
 * where one step reads state that a later step erases.
 */
package com.lorroza.android.analytics.business

import com.lorroza.android.analytics.AnalyticsApplication
import com.lorroza.android.analytics.repositoryrelay.PushSettingsRepositoryRelay
import com.lorroza.android.analytics.store.AuthStore
import com.lorroza.android.analytics.store.CacheHelper
import com.lorroza.android.analytics.store.SelectedComparisonStore
import com.lorroza.android.analytics.store.SelectedGranularityStore
import com.lorroza.android.analytics.store.SelectedMetricStore
import com.lorroza.android.analytics.store.SiteConfigStore
import com.lorroza.android.analytics.store.TimePeriodStore
import com.lorroza.android.analytics.store.UserStore
import com.lorroza.android.analytics.tracker.TrackerHelper
import com.lorroza.android.appmanagement.AppManagementHelper
import com.lorroza.android.squarespaceapi.ClientFactory
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Clears the stores, shared preferences, and data caches when the user logs out
 */
@Singleton
class LogOutHelper @Inject
constructor(
        private val authStore: AuthStore,
        private val userStore: UserStore,
        private val selectedMetricStore: SelectedMetricStore,
        private val timePeriodStore: TimePeriodStore,
        private val cacheHelper: CacheHelper,
        private val trackerHelper: TrackerHelper,
        private val selectedGranularityStore: SelectedGranularityStore,
        private val selectedComparisonStore: SelectedComparisonStore,
        private val siteConfigStore: SiteConfigStore,
        private val application: AnalyticsApplication,
        private val pushSettingsRepositoryRelay: PushSettingsRepositoryRelay,
        private val clientFactory: ClientFactory,
        private val appManagementHelper: AppManagementHelper) {

    // Runs every step synchronously in a fixed order. Nothing here catches exceptions, so a step
    // that throws stops all the steps after it.
    fun logOut() {
        authStore.clear()

        // Make sure to unregister from push before we null out the siteId.
        val siteId = userStore.siteIdentifier
        // With no stored site id, the push unregister is skipped and logout continues.
        if (siteId != null) {
            pushSettingsRepositoryRelay.unregisterAllSitesFromPush(siteId)
        }

        userStore.clear()
        selectedMetricStore.clear()
        timePeriodStore.clear()
        selectedGranularityStore.clear()
        selectedComparisonStore.clear()
        cacheHelper.clearCaches()
        // This runs after the user and selection stores are cleared, so any metadata it takes from
        // them reflects the logged-out state.
        trackerHelper.updateMetaData()
        siteConfigStore.clear()
        clientFactory.clearSecureTokens()
        // App-management logout comes last, after local state and secure tokens are already
        // cleared.
        appManagementHelper.logout()
    }
}
