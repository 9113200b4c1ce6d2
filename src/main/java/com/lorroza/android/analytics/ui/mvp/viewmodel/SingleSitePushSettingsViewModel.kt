/*
 * Holds the push state for one site, keyed by name and identifier; it is never empty.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class SingleSitePushSettingsViewModel(val siteName: String, val siteIdentifier: String, val isPushEnabled: Boolean) : ViewModel {
    override fun isEmpty() = false
}
