/*
 * Holds push settings per site; it is empty exactly when the site list is empty.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class PushSettingsViewModel(val sites: List<SitePushSettings>) : ViewModel {
    override fun isEmpty() = sites.isEmpty()
}
