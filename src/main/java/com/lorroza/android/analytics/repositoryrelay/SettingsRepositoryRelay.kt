/*
 * Relay for analytics settings. Refresher pulls it first and uses its result to pick which data
 * relays to refresh. It also reads the cached accessor when the settings refresh fails.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.AnalyticsSettings
import com.lorroza.android.analytics.repository.SettingsRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SettingsRepositoryRelay @Inject constructor(repository: SettingsRepository, authExpiredRelay: AuthExpiredRelay) : RepositoryRelay<AnalyticsSettings>(repository, authExpiredRelay) {

    private val settingsRepository = repository

    /**
     * Read from the repository on each access. Refresher reads it after a failed
     * settings refresh.
     */
    val cached: CachedData<AnalyticsSettings>
        get() = settingsRepository.cached

    /**
     * This relay is not in Refresher's filtered list, so this type is never checked there.
     */
    override val dataType: Class<AnalyticsSettings>
        get() = AnalyticsSettings::class.java

}
