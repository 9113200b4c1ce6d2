/*
 * Wraps a list of site view models; it is empty only when that list is empty.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class SiteListViewModel(val sites: List<SiteViewModel>) : ViewModel {
    override fun isEmpty() = sites.isEmpty()
}
